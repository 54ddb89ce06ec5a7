/*
 * Initializes session store fields from the router's mapping of registration fields, pairing each
 * stored personal data value with true.
 */
package unnamed

class PersonalDataSaver(val viewModel: RegisterPersonalViewModel) {

    suspend fun save() {
        val params = viewModel.router.mapToPersonalFields(viewModel.dispatchers.registrationFields(), false)
        val sessionStore = viewModel.sessionStore
        sessionStore.initializeFields(params, viewModel.bundle.personalData.mapValues { Pair(it.value, true) }, true, false, false)
    }
}
