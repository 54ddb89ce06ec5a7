/*
 * Boolean toggle callback whose behaviour depends on kind. Kind 0 replaces the first marketing
 * consent in the change-marketing state and keeps the second and third. Any other kind runs the
 * target as a no-argument callback and ignores the boolean.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MarketingToggleHandler implements Function1 {

    public final int kind;
    public final Object target;

    public MarketingToggleHandler(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                ChangeMarketingFragment fragment = (ChangeMarketingFragment) this.target;
                // Unboxing throws if the argument is not a non-null Boolean.
                boolean enabled = (Boolean) p0;
                PostableLiveData<MarketingState> stateData = fragment.getViewModel().stateLiveData;
                MarketingState value = stateData.getValue();

                MarketingState newState;
                if (value != null) {
                    final MarketingSettings settings = value.settings;
                    final boolean secondConsent = settings.secondConsent;
                    final boolean thirdConsent = settings.thirdConsent;
                    // Only the settings are rebuilt from fresh values. The remaining positional
                    // arguments and the final mask are passed as MarketingState.copy expects.
                    newState = MarketingState.copy(value, false, new MarketingSettings(enabled, secondConsent, thirdConsent), false, false, false, false, false, 64511);
                } else {
                    newState = null;
                }

                // If no state has been set yet, null is posted, so observers receive null rather
                // than a default state.
                stateData.postValueOnMain(newState);
                return Unit.INSTANCE;
            default:
                Function0 callback = (Function0) this.target;
                ((Boolean) p0).booleanValue();
                callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
