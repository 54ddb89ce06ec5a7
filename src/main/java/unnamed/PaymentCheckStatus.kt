package unnamed

/** Whether the cashier has the money of a deposit (deposits/check_payment). */
enum class PaymentCheckStatus { CONFIRMED, UNKNOWN }
