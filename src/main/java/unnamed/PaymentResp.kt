package unnamed

/** The answer Repository.submitPayment gives. */
class PaymentResp
