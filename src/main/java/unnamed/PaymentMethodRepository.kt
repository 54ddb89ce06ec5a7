package unnamed

/** The payment methods the deposit flow offers. */
class PaymentMethodRepository
