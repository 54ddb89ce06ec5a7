package unnamed

/** What the add-bank-account screen checks a bank account number with: [api] asks the operator; an account set changes the [paymentMethods]. */
class Fx2Holder(val api: BankAccountApi, val paymentMethods: PaymentMethodsRepository)
