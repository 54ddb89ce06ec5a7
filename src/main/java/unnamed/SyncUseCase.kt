package unnamed

/** The sync the PIN flow runs before it closes (PinCloseController); nothing in this tree implements it yet. */
interface SyncUseCase {
    suspend fun sync()
}
