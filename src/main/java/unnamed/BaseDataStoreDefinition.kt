/*
 * Koin factory that answers a request for BaseDataStore with a GeoComplyLicenseStorage, built over
 * the preferences registered under the SECURED qualifier; kind is not read.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the BaseDataStore that DependencyModule registers. */
class BaseDataStoreDefinition(val kind: Int) : (Scope, ParametersHolder) -> BaseDataStore {
    override fun invoke(scope: Scope, params: ParametersHolder): BaseDataStore =
        GeoComplyLicenseStorage(scope.get(named(PreferencesType.SECURED)))
}
