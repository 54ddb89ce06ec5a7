package unnamed

class PersonalDataSaver(val viewModel: RegisterViewModel) {

    suspend fun save() {
        val viewModel = viewModel
        val params = viewModel.router.collectParams(viewModel.dispatchers.currentState(), false)
        val sessionStore = viewModel.sessionStore
        // Each personal data value is paired with true before it is stored in the session.
        sessionStore.initializeFields(params, viewModel.bundle.getPersonalData().mapValues { Pair(it.value, true) }, true, false, false)
    }
}
