package unnamed

/** The account's switches the casino, 2FA and account settings screens read, and its validator state. */
interface ConfigRepository {
    fun isLiveTableInfoEnabled(): Boolean
    fun isLoginSelectionEnabled(): Boolean
    fun getState(): DataFlow<UserValidatorState>
}
