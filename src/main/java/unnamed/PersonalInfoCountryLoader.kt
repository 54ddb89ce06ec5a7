package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel

class PersonalInfoCountryLoader(val screen: RegisterPersonalInfoViewModel) {

    suspend operator fun invoke(scope: ContextHolder) {
        screen.contracts = screen.clock.provider.fetchAll().filter { it.code == 1 }

        // Only a single matching entry is preselected as the country. Otherwise the field is left
        // unchanged.
        if (screen.contracts.size == 1) {
            screen.registrationData.getPersonalData()[FieldKey.Country] = screen.contracts[0]
        }
    }
}
