package unnamed

/**
 * The dynamic forms' data source (FormItemMapper's, the account verification's forms): reads a
 * form's step through dynamic_form/get and sends a filled one through dynamic_form/submit, as
 * SyncRepositoryImpl's query and store do. SyncRepositoryImpl stays out (its registration steps
 * are another version's), so the registration members are not this source's.
 */
internal class DynamicFormDataSource(private val registrationApi: RegistrationApi) : FormDataSource {
    override suspend fun query(offset: Int, limit: Int, filters: Map<String, String?>): StepData =
        registrationApi.getDynamicForm(DynamicFormGetRequest(formId = offset.toLong(), step = limit, fields = filters)).toDomainProfile()

    override suspend fun store(state: StepData): StepData =
        registrationApi.submitDynamicForm(DynamicFormSubmitRequest(state.configurationId, state.toDataProfile())).toDomainProfile()

    override suspend fun loadCurrent(): Any = throw UnsupportedOperationException("registration steps")
    override suspend fun clear(): Any = throw UnsupportedOperationException("registration steps")
    override suspend fun save(snackbarUiState: SnackbarUiState): Any = throw UnsupportedOperationException("registration steps")
    override suspend fun delete(id: Long): Any = throw UnsupportedOperationException("registration steps")
    override suspend fun update(id: Long, flag: Boolean): Any = throw UnsupportedOperationException("registration steps")
    override suspend fun refresh(): Any = throw UnsupportedOperationException("registration steps")
    override suspend fun insert(firstId: Long, secondId: Long, optionalId: Long?): Any = throw UnsupportedOperationException("registration steps")
    override suspend fun find(id: Long): Any = throw UnsupportedOperationException("registration steps")
}
