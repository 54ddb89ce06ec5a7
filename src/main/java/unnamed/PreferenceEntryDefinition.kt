/*
 * Each call builds a fresh TranslationCacheStore from three scope lookups, of which only the
 * second is qualified, by the DEFAULT preferences name.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/** Builds the PreferenceEntry that DependencyModule registers. */
class PreferenceEntryDefinition(val kind: Int) : (Scope, ParametersHolder) -> PreferenceEntry {
    override fun invoke(scope: Scope, params: ParametersHolder): PreferenceEntry =
        TranslationCacheStore(scope.get(), scope.get(named(PreferencesType.DEFAULT)), scope.get())
}
