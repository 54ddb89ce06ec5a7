/*
 * Compose content for an offline deposit method: reads the selected payment method from shared
 * state, formats a title from its title key and a body from "offline_deposit_" plus its code, and
 * shows them in TextSection with a remembered support-click callback bound to the deposit view
 * model.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OfflineDepositContentLambda implements Function2 {
    public final DepositViewModel viewModel;
    /**
     * State holding the chosen PaymentMethodItem, possibly null.
     */
    public final MutableState2 depositState;

    public OfflineDepositContentLambda(DepositViewModel depositViewModel, MutableState2 mutableState2) {
        this.viewModel = depositViewModel;
        this.depositState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer = (ViewStateHost) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ValueHolder11 depositState = this.depositState;
            PaymentMethodItem item = (PaymentMethodItem) depositState.getValue();
            ComposerState details;
            String titleKey;
            // A missing item, details or title key all fall back to an empty key.
            if (item == null || (details = item.details) == null || (titleKey = details.getTitleKey()) == null) {
                titleKey = "";
            }
            String formatStringResource = ComposeUtilsKt.formatStringResource(titleKey, new Object[0], composer, 0);
            PaymentMethodItem item2 = (PaymentMethodItem) depositState.getValue();
            String str = null;
            ComposerState composerState = item2 != null ? item2.details : null;
            if (composerState != null) {
                // str stays null when the item or its details are missing, and that null is still
                // passed to concat.
                str = composerState.getCode();
            }
            String formatStringResource2 = ComposeUtilsKt.formatStringResource(StringUtils3.concat("offline_deposit_", str), new Object[0], composer, 0);
            DepositViewModel depositViewModel = this.viewModel;
            boolean changed = composer.changedInstance(depositViewModel);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only for a new view model instance or when nothing is
            // remembered yet.
            if (changed || remembered == ViewStateHost.Defaults.EMPTY) {
                remembered = new SupportClickLambda(depositViewModel, 0);
                composer.updateRememberedValue(remembered);
            }
            // The remembered callback is handed on as the click action.
            ResponsibleGamingComposablesKt.TextSection(formatStringResource, formatStringResource2, (Function0) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
