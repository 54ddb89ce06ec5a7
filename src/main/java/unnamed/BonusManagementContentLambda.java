/*
 * Compose content for the bonus-management screen, driven by the fragment's view model. When the
 * composer does not skip, it turns three LiveData streams (progress, bonuses, selected bonus) into
 * state, replaces missing values, remembers an onAction handler for the view model, and passes
 * everything to renderBonusList.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementFragment;
import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementScreens;
import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class BonusManagementContentLambda implements Function2 {
    /**
     * Source of the view model for every read in invoke.
     */
    public final BonusManagementFragment fragment;

    public BonusManagementContentLambda(BonusManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost composer = (ViewStateHost) obj;
        int intValue = ((Integer) obj2).intValue();
        // shouldExecute gets bit 0 and the flag (bits & 3) != 2; for an int of 2 that flag is
        // false, and the else branch handles the skipped case.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            BonusManagementFragment fragment = this.fragment;
            LiveData<Boolean> liveData = fragment.getViewModel().progressState;
            liveData.getClass();
            // Progress starts as FALSE until the LiveData emits.
            ValueHolder11 observeAsState = StateCollector2.observeAsState(liveData, Boolean.FALSE, composer, 48);
            androidx.lifecycle.LiveData bonusesState = fragment.getViewModel().bonusesState;
            bonusesState.getClass();
            // Bonuses start from the LiveData's current value, which may be null.
            ValueHolder11 observeAsState2 = StateCollector2.observeAsState(bonusesState, bonusesState.getValue(), composer, 0);
            LiveData<Bonus> liveData2 = fragment.getViewModel().selectedBonus;
            liveData2.getClass();
            // The selected bonus starts as null and may still be null when passed to the renderer.
            ValueHolder11 observeAsState3 = StateCollector2.observeAsState(liveData2, null, composer, 48);
            Boolean value = (Boolean) observeAsState.getValue();
            // Throws NullPointerException if the progress state ever holds null.
            value.getClass();
            boolean progress = value.booleanValue();
            ListData listData = (ListData) observeAsState2.getValue();
            List list = listData != null ? listData.items : null;
            // A null list and a null ListData both become an empty list, so the renderer never
            // gets null items.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            boolean isFeatureEnabled = fragment.getViewModel().isFeatureEnabled;
            FillElement fillElement = androidx.compose.foundation.layout.g.c;
            BonusManagementViewModel viewModel = fragment.getViewModel();
            // Reuse the remembered action handler unless the view model instance changed
            boolean changed = composer.changedInstance(viewModel);
            Object remembered = composer.rememberedValue();
            // EMPTY means nothing has been remembered yet, as on the first composition.
            if (changed || remembered == ViewStateHost.Defaults.EMPTY) {
                // The handler forwards each action to the view model's onAction method.
                BonusManagementFragment.EventHandler eventHandler = new BonusManagementFragment.EventHandler(1, viewModel, BonusManagementViewModel.class, "onAction", "onAction(Lcom/pelvevan/app/screens/mainmenu/main/bonus/bonusmanagement/BonusManagementAction;)V", 0);
                composer.updateRememberedValue(eventHandler);
                remembered = eventHandler;
            }
            BonusManagementScreens.renderBonusList(progress, list, isFeatureEnabled, fillElement, (Function1) (KFunction) remembered, (Bonus) observeAsState3.getValue(), composer, 3072);
        } else {
            // Reached when composition is skipped; nothing is observed or rendered.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
