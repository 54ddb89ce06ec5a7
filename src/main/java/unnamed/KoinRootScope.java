package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * The qualifier of Koin's root scope, where the module files declare every definition. Koin keeps
 * it internal to Kotlin callers; its accessor is public on the JVM.
 */
public final class KoinRootScope {
    public static final Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();

    private KoinRootScope() {
    }
}
