package unnamed

/**
 * A view model source built on the account repository (ServiceBindings) or on the payment
 * repository (DependencyFactory2's other kind).
 */
class RepositoryViewModel private constructor(val repository: Any) {
    constructor(accountRepository: AccountRepository) : this(accountRepository as Any)

    constructor(paymentRepository: Repository) : this(paymentRepository as Any)
}
