package unnamed

/** The account view model ScopedFactory's last kind builds; no screen in the build reads a member of it. */
class AccountViewModel(
    val accountRepository: AccountRepository,
    val scope: AppCoroutineScope,
) : BaseViewModel4()
