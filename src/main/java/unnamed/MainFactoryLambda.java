/*
 * Koin factory function picking one of three objects by kind: 0 builds TranslationKeysShortcut
 * from the Android context and a TranslationSource, 1 builds Navigator2 over a NavigationSource,
 * and any other value builds ResourceWrapper over an AccountRepository. Dependencies are resolved
 * from the scope by class with no qualifier or parameters.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class MainFactoryLambda implements Function2 {
    public final int kind;

    public MainFactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parameters = (ParametersHolder) obj2;
                // Each branch checks both arguments for null this way before resolving; the
                // parameters are otherwise unused.
                scope.getClass();
                parameters.getClass();
                return new TranslationKeysShortcut(AndroidKoinExtensions.getContext(scope), (TranslationSource) scope.get(Reflection.getOrCreateKotlinClass(TranslationSource.class), null, null));
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parameters2 = (ParametersHolder) obj2;
                scope2.getClass();
                parameters2.getClass();
                return new Navigator2((NavigationSource) scope2.get(Reflection.getOrCreateKotlinClass(NavigationSource.class), null, null));
            default:
                Scope scope3 = (Scope) obj;
                ParametersHolder parameters3 = (ParametersHolder) obj2;
                scope3.getClass();
                parameters3.getClass();
                return new ResourceWrapper((AccountRepository) scope3.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
        }
    }
}
