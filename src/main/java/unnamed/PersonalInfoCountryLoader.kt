/*
 * Fetches all countries, keeps those with code 1 in screen.countries, and, only when exactly one
 * remains, preselects it as the Country field.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel

class PersonalInfoCountryLoader(val screen: RegisterPersonalInfoViewModel) {

    suspend operator fun invoke(scope: ContextHolder) {
        screen.countries = screen.countrySource.provider.fetchAll().filter { it.code == 1 }

        if (screen.countries.size == 1) {
            screen.registrationData.getPersonalData()[FieldKey.Country] = screen.countries[0]
        }
    }
}
