/*
 * Zero-argument callback whose behavior depends on the variant given at construction. Variant 0
 * reads the account id and account type from an AddBankAccountFragment's navigation arguments and
 * returns them packed by argsToList. Any other variant sends DisclaimerAction.ShowAction to a
 * Function1 target and returns Unit.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.bankaccount.AddBankAccountFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankAccountArgsProvider implements Function0 {
    public final int variant;
    public final Object target;

    public BankAccountArgsProvider(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;

        switch (i) {
            case 0:
                {
                    // The target must be an AddBankAccountFragment for variant 0; any other type
                    // throws ClassCastException at this cast.
                    AddBankAccountFragment fragment = (AddBankAccountFragment) obj;
                    return ArgumentFactoryKt.argsToList(
                        ((AddBankAccountArgs) fragment.args.getValue()).accountId,
                        ((AddBankAccountArgs) fragment.args.getValue()).accountType);
                }
            default:
                {
                    ((Function1) obj).invoke(DisclaimerAction.ShowAction.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
