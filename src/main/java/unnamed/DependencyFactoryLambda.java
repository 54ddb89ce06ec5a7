/*
 * Koin factory lambda whose variant field picks what it builds. Variant 0 returns a ContactUsApi
 * created by the scope's Retrofit, and any other variant wraps the scope's Interactor in an
 * InteractorWrapper.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

public final class DependencyFactoryLambda implements Function2<Scope, ParametersHolder, Object> {
    public final int variant;

    public DependencyFactoryLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Scope scope, ParametersHolder params) {
        // The variant is fixed at construction, so new DependencyFactoryLambda(3) always takes the
        // default branch.
        switch (this.variant) {
            case 0:
                return ((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null)).create(ContactUsApi.class);
            default:
                return new InteractorWrapper((Interactor) scope.get(Reflection.getOrCreateKotlinClass(Interactor.class), null, null));
        }
    }
}
