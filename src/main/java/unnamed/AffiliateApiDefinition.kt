/*
 * Backs the affiliate data store with AppsFlyerSubscriptionStorage, built from two scope lookups.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the AffiliateApi that DependencyModule registers. */
class AffiliateApiDefinition(val kind: Int) : (Scope, ParametersHolder) -> AffiliateApi<AppsFlyerSubscription> {
    /**
     * The second lookup takes the preferences qualified as PreferencesType.DEFAULT.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AffiliateApi<AppsFlyerSubscription> =
        AppsFlyerSubscriptionStorage(scope.get(), scope.get(named(PreferencesType.DEFAULT)))
}
