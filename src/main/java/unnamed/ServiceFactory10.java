/*
 * Dependency factory that takes a Koin scope and parameters and chooses by classId. With 0, it
 * resolves the database through DependencyResolver and returns its provider DAO. With any other
 * value, it gets an AuthDataSource from the scope and wraps it in an AuthDataSourceHolder.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ServiceFactory10 implements Function2 {
    public final int classId;

    public ServiceFactory10(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        switch (i) {
            case 0:
                return ((CasinoDatabase) DependencyResolver.resolve(viewModelOwner, contextHolder6, CasinoDatabase.class, null, null)).getProviderDao();
            default:
                // Both arguments are null-checked here, but the parameters are not passed to the
                // lookup.
                viewModelOwner.getClass();
                contextHolder6.getClass();
                Object dataSource = viewModelOwner.get(Reflection.getOrCreateKotlinClass(AuthDataSource.class), null, null);
                return new AuthDataSourceHolder((AuthDataSource) dataSource);
        }
    }
}
