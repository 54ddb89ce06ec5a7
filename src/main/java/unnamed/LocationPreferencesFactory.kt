/*
 * A Koin definition function that builds LocationPreferences around the IntegerStore it resolves
 * from the scope.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds the LocationPreferences that ServiceRegistrationModule registers. */
class LocationPreferencesFactory(val kind: Int) : (Scope, ParametersHolder) -> LocationPreferences {
    /**
     * Koin's get() resolves IntegerStore by the inferred type and throws if the scope has no
     * definition for it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LocationPreferences = LocationPreferences(scope.get())
}
