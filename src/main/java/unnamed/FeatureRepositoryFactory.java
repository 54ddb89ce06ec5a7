/*
 * Koin factory that null-checks its arguments and builds a FeatureRepository from a
 * FeatureRemoteSource and a FeatureLocalSource, both resolved from the same scope with no
 * qualifier or parameters.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class FeatureRepositoryFactory implements Function2 {

    @Override
    public final Object invoke(Object o1, Object o2) {
        Scope viewModel = (Scope) o1;
        ParametersHolder context = (ParametersHolder) o2;

        viewModel.getClass();
        context.getClass();

        // Remote is resolved before local; if either type has no definition in the scope, Koin
        // throws and no repository is built.
        return new FeatureRepository(
                (FeatureRemoteSource) viewModel.get(Reflection.getOrCreateKotlinClass(FeatureRemoteSource.class), null, null),
                (FeatureLocalSource) viewModel.get(Reflection.getOrCreateKotlinClass(FeatureLocalSource.class), null, null)
        );
    }
}
