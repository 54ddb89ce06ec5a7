package unnamed

/** What the add-bank-account screen checks a bank account number with: [api] asks the operator. */
class Fx2Holder(val api: BankAccountApi)
