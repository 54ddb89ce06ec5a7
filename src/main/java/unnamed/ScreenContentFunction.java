/*
 * A composable two-argument lambda that renders one of three fragment screens, chosen by kind. The
 * fragment is stored as a plain Fragment and cast per branch, so it must match the kind: kind 0
 * needs an AddBankAccountFragment, kind 1 a DepositFragment, and any other kind an
 * UpdateGamblingTermsFragment. In every branch p1 is the composer host and p2 the changed-flags
 * int, and the branch either composes the screen or skips its group.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.pelvevan.app.screens.mainmenu.main.bankaccount.AddBankAccountFragment;
import com.pelvevan.app.screens.mainmenu.main.bankaccount.AddBankAccountScreenKt;
import com.pelvevan.app.screens.mainmenu.main.bankaccount.BankAccountViewModel;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositFragment;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositScreenContent;
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositScreenKt;
import com.pelvevan.app.screens.terms.updategamblingterms.UpdateGamblingTermsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {
    public final int kind;
    public final Fragment fragment;

    /**
     * The fragment comes first and the kind second, the reverse of the field order.
     */
    public ScreenContentFunction(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                AddBankAccountFragment addBankAccountFragment = (AddBankAccountFragment) fragment;
                ViewStateHost host = (ViewStateHost) p1;
                int intValue = (Integer) p2;
                // The second argument is false only when the low two flag bits are exactly 2:
                // flags 2 give false, 3 give true. viewModel.getValue() reads the fragment's
                // lazily held view model.
                if (host.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AddBankAccountScreenKt.AddBankAccountScreen((BankAccountViewModel) addBankAccountFragment.viewModel.getValue(), host, 8);
                } else {
                    host.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                DepositFragment depositFragment = (DepositFragment) fragment;
                ViewStateHost host2 = (ViewStateHost) p1;
                int intValue2 = (Integer) p2;
                if (host2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Brand brand = depositFragment.brand;
                    // The brand's ordinal is mapped through the fragment's switch table. A mapped
                    // value of 1 composes DepositContent; any other value composes DepositScreen
                    // with the UiConfig held in eventLogger.
                    switch (DepositFragment.BrandSwitchMap.$SwitchMap$unnamed$Brand[brand.ordinal()]) {
                        case 1:
                            // Each branch brackets its call in a start and end replace-group pair
                            // with its own key, so the two screens are kept in separate groups.
                            host2.startReplaceGroup(2031413285);
                            DepositScreenContent.DepositContent(depositFragment.getViewModel(), host2, 8);
                            host2.endReplaceGroup();
                            break;
                        default:
                            host2.startReplaceGroup(2031415876);
                            DepositScreenKt.DepositScreen(depositFragment.getViewModel(), (UiConfig) depositFragment.eventLogger.getValue(), host2, 8);
                            host2.endReplaceGroup();
                            break;
                    }
                } else {
                    host2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                UpdateGamblingTermsFragment updateGamblingTermsFragment = (UpdateGamblingTermsFragment) fragment;
                ViewStateHost host3 = (ViewStateHost) p1;
                int intValue3 = (Integer) p2;
                if (host3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // GamblingTermsContent for this fragment is wrapped in a composable lambda
                    // with a fixed key and given to BrandThemeProvider, which receives a null
                    // first argument.
                    BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(-1543930337, new GamblingTermsContent(updateGamblingTermsFragment), host3), host3, 48);
                } else {
                    host3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
