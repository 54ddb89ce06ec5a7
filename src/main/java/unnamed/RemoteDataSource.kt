package unnamed

/**
 * Every operation suspends and returns an untyped result, so each caller must know the concrete
 * shape that operation produces.
 */
interface RemoteDataSource {
    suspend fun loadCurrent(): kotlin.Any
    suspend fun clear(): kotlin.Any
    suspend fun save(snackbarUiState: SnackbarUiState): kotlin.Any
    suspend fun delete(id: Long): kotlin.Any
    suspend fun update(id: Long, flag: Boolean): kotlin.Any
    suspend fun query(offset: Int, limit: Int, filters: kotlin.collections.Map<String, String?>): kotlin.Any
    suspend fun refresh(): kotlin.Any
    suspend fun insert(firstId: Long, secondId: Long, optionalId: Long?): kotlin.Any
    suspend fun store(state: StepData): kotlin.Any
    suspend fun find(id: Long): kotlin.Any
}

/** The dynamic registration's repository (SyncRepositoryImpl, the casino module's binding) is this data source. */
typealias SyncRepository = RemoteDataSource

/**
 * The dynamic forms' data source (FormItemMapper's): query(formId, step, fields) answers the
 * form's step (StepData), store(step) sends it back.
 */
typealias FormDataSource = RemoteDataSource
