/*
 * A two-argument dependency factory that receives a Scope and a ParametersHolder, and whose
 * integer kind picks what it builds: kind 0 yields the favourite DAO of the resolved database, and
 * any other kind a new CasinoService.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.pelvevan.casino.data.persistence.CasinoDatabase;

import kotlin.jvm.functions.Function2;

public final class CasinoDatabaseProvider implements Function2 {
    public final int kind;

    public CasinoDatabaseProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Scope viewModelOwner = (Scope) obj;
        ParametersHolder contextHolder6 = (ParametersHolder) obj2;
        // kind selects which dependency this definition creates
        switch (kind) {
            case 0:
                // Resolves the database through ServiceLocator with two null arguments after the
                // class, then returns only its DAO, not the database itself.
                return ((CasinoDatabase) ServiceLocator.resolve(viewModelOwner, contextHolder6, CasinoDatabase.class, null, null)).getFavoriteDao();
            default:
                return new CasinoService();
        }
    }
}
