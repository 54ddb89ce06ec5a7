/*
 * Koin factory lambda whose kind, fixed at construction, chooses what to build. Kind 0 builds
 * RepositoryImpl2 around the ContactUsApi resolved from the scope, and any other value builds
 * LocalDatabaseImpl around the resolved TransactionRepository. The parameters holder is never
 * read.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class KindedFactory implements Function2 {
    public final int kind;

    public KindedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object owner, Object parameters) {
        int kind = this.kind;
        Scope viewModelOwner = (Scope) owner;
        ParametersHolder contextHolder = (ParametersHolder) parameters;
        switch (kind) {
            case 0: {
                // getClass() on each argument throws NullPointerException when that argument is
                // null, before any lookup happens.
                viewModelOwner.getClass();
                contextHolder.getClass();
                return new RepositoryImpl2((ContactUsApi) viewModelOwner.get(Reflection.getOrCreateKotlinClass(ContactUsApi.class), null, null));
            }

            default: {
                viewModelOwner.getClass();
                contextHolder.getClass();
                return new LocalDatabaseImpl((TransactionRepository) viewModelOwner.get(Reflection.getOrCreateKotlinClass(TransactionRepository.class), null, null));
            }
        }
    }
}
