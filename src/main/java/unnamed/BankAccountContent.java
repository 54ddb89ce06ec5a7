/*
 * Compose content lambda that captures the add-bank-account screen's inputs at construction. When
 * invoked with a host and an Integer, it draws AddBankAccountContent with those inputs. The
 * Integer is only null-checked, and the value passed on is always MortonCode.spreadBits(1),
 * whatever the caller sent.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.bankaccount.AddBankAccountScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BankAccountContent implements Function2 {
    public final ActionScope account;
    public final boolean enabled;
    public final Function1 onSelect;
    public final BankAccountTranslations state;
    public final BonusInfo viewModel;
    public final Function0 onEdit;
    public final Function0 onBack;

    public BankAccountContent(BonusInfo bonusInfo, ActionScope actionScope, BankAccountTranslations bankAccountTranslations, boolean z, Function0 function0, Function1 function1, Function0 function02, int i) {
        this.viewModel = bonusInfo;
        this.account = actionScope;
        this.state = bankAccountTranslations;
        this.enabled = z;
        this.onEdit = function0;
        this.onSelect = function1;
        this.onBack = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        ((Integer) obj2).getClass();
        // Arguments keep the constructor's order, with the bonus info first and the back callback
        // last before the host. Swapping the two no-argument callbacks would still compile, so
        // keep their positions when editing.
        AddBankAccountScreenKt.AddBankAccountContent(this.viewModel, this.account, this.state, this.enabled, this.onEdit, this.onSelect, this.onBack, viewStateHost, MortonCode.spreadBits(1));
        return Unit.INSTANCE;
    }
}
