package unnamed

/** Processes a payment through the repository. */
class PaymentProcessor(val repository: Repository)
