package unnamed

/** The payment methods' source that ViewModelFactory builds for its default kind, over [repository]. */
class PaymentMethodSource(val repository: PaymentMethodRepository)
