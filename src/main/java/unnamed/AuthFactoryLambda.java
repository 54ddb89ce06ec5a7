/*
 * Koin factory function that builds one of two objects from a scope and a parameters holder,
 * chosen by the kind fixed at construction. Kind 0 builds a VerifyViewModel from one integer
 * parameter plus six dependencies looked up by class; every other kind builds a ValueHolder13
 * around a ResultMapper3.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class AuthFactoryLambda implements Function2 {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final int kind;

    public AuthFactoryLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Scope owner = (Scope) o;
        ParametersHolder holder = (ParametersHolder) o2;
        switch (kind) {
            case 0: {
                // The integer comes from parameter index 0 of the holder, read as an Integer and
                // unboxed.
                int argument = ((Number) CrashReportingFailureListener.resolveArg(owner, holder, Integer.class, 0)).intValue();
                VerifyService verifyService = (VerifyService) owner.get(Reflection.getOrCreateKotlinClass(VerifyService.class), null, null);
                SourceHolder2 sourceHolder2 = (SourceHolder2) owner.get(Reflection.getOrCreateKotlinClass(SourceHolder2.class), null, null);
                Wrapper2 wrapper2 = (Wrapper2) owner.get(Reflection.getOrCreateKotlinClass(Wrapper2.class), null, null);
                SourceHolder8 sourceHolder8 = (SourceHolder8) owner.get(Reflection.getOrCreateKotlinClass(SourceHolder8.class), null, null);
                AccountRepository accountRepository = (AccountRepository) owner.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null);
                DokobitClient dokobitClient = (DokobitClient) owner.get(Reflection.getOrCreateKotlinClass(DokobitClient.class), null, null);
                // Constructor argument order differs from lookup order, so keep it matched to the
                // constructor's parameter list when adding a dependency.
                return new com.pelvevan.app.screens.auth.verify.VerifyViewModel(dokobitClient, verifyService, sourceHolder8, sourceHolder2, wrapper2, argument, accountRepository);
            }
            default:
                // These calls only throw on a null argument; the holder is otherwise unused here.
                owner.getClass();
                holder.getClass();
                return new ValueHolder13((ResultMapper3) owner.get(Reflection.getOrCreateKotlinClass(ResultMapper3.class), null, null));
        }
    }
}
