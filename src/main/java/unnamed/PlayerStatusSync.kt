package unnamed

/** The sync the PIN flow runs before it closes (PinCloseController's [SyncUseCase]): the player's status read again from the operator. */
class PlayerStatusSync(private val accountRepository: AccountRepository) : SyncUseCase {
    override suspend fun sync() {
        accountRepository.refreshUserData()
    }
}
