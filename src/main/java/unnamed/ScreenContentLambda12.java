/*
 * Composable content lambda with two modes, chosen by the constructor used. Kind 0 shows the
 * personal info registration screen for a captured view model. Kind 1 wraps the transaction
 * history content for a captured fragment in the brand theme provider. The target field holds
 * whichever object matches kind.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.PersonalInfoScreensKt;
import com.pelvevan.app.screens.auth.multiselect.register.personalInfo.RegisterPersonalInfoViewModel;
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda12 implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The int argument is not stored.
     */
    public ScreenContentLambda12(RegisterPersonalInfoViewModel registerPersonalInfoViewModel, int unusedRoot) {
        this.kind = 0;
        this.target = registerPersonalInfoViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                RegisterPersonalInfoViewModel registerPersonalInfoViewModel = (RegisterPersonalInfoViewModel) target;
                ViewStateHost viewStateHost = (ViewStateHost) p1;
                ((Integer) p2).getClass();
                // Uses a fixed spreadBits(9) rather than the incoming int, which is only
                // null-checked.
                PersonalInfoScreensKt.PersonalInfoScreen(registerPersonalInfoViewModel, viewStateHost, MortonCode.spreadBits(9));
                return Unit.INSTANCE;
            default:
                TransactionHistoryFragment transactionHistoryFragment = (TransactionHistoryFragment) target;
                ViewStateHost host = (ViewStateHost) p1;
                int intValue = ((Integer) p2).intValue();
                // shouldExecute gets bit 0 of the incoming word and whether its low two bits
                // differ from 2; e.g. 2 gives (0, false) and 3 gives (1, true).
                if (host.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(806937782, new TransactionHistoryContent(transactionHistoryFragment), host), host, 48);
                } else {
                    // When execution is declined, the group is skipped so the host stays in step
                    // with what was composed before.
                    host.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda12(TransactionHistoryFragment transactionHistoryFragment) {
        this.kind = 1;
        this.target = transactionHistoryFragment;
    }
}
