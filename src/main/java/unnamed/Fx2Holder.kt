package unnamed

/** What the add-bank-account screen checks a bank account number with: [api] asks the operator; an account set changes the [paymentMethods] and
 * tells [methodsFetch] (the other brands' withdrawal list). */
class Fx2Holder(val api: BankAccountApi, val paymentMethods: PaymentMethodsRepository, val methodsFetch: WithdrawalPaymentMethodsFetchUseCase)
