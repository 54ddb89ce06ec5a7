/*
 * Compose content for the onboarding screen. It collects the view model's uiState as state and
 * maps the current Brand to pick one of two themed bodies. It adds a titled popover while
 * showPopover is true. Every branch opens and closes its own replace group under a fixed key,
 * which keeps the group structure separate for each branch.
 */
package unnamed;

import com.pelvevan.app.screens.splash.onboarding.OnboardingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingContent implements Function2 {
    public final OnboardingFragment fragment;

    public OnboardingContent(OnboardingFragment onboardingFragment) {
        this.fragment = onboardingFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        MutableState2 mutableState2;
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int intValue = ((Integer) obj2).intValue();
        // The host decides whether to run from the low bit and from whether the bits under mask 3
        // differ from 2; for example, 2 yields (0, false). When the host declines, the whole group
        // is skipped.
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            OnboardingFragment onboardingFragment = this.fragment;
            // The state is collected before branching, so both bodies and the popover read the
            // same state object.
            mutableState2 = StateUtils.collectAsState(FlowUtils.asStateFlow(onboardingFragment.getViewModel().uiState), viewStateHost, 0);
            int variant = BiometricStatusMapper.map(Brand.current);
            // Variants 0 and 1 share the default body, and variant 2 gets the themed one. Any
            // other value closes an empty group, hits the unreachable assertion and returns null.
            if (variant != 0 && variant != 1) {
                if (variant != 2) {
                    viewStateHost.startReplaceGroup(-1060994524);
                    viewStateHost.endReplaceGroup();
                    Assertions.unreachable();
                    return null;
                }
                viewStateHost.startReplaceGroup(1468955091);
                BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(-500260620, new OnboardingThemedContent(onboardingFragment, mutableState2), viewStateHost), viewStateHost, 48);
                viewStateHost.endReplaceGroup();
            } else {
                viewStateHost.startReplaceGroup(1469202719);
                BrandThemes.BrandThemeProvider(null, ComposableLambdaFactory.create(646356395, new OnboardingDefaultContent(onboardingFragment, mutableState2), viewStateHost), viewStateHost, 48);
                viewStateHost.endReplaceGroup();
            }
            if (((OnboardingUiState) mutableState2.getValue()).showPopover) {
                viewStateHost.startReplaceGroup(1469597101);
                String title = onboardingFragment.localizedString(2132082759);
                String message = onboardingFragment.localizedString(2132082757);
                String buttonText = onboardingFragment.localizedString(2132082758);
                boolean changed = viewStateHost.changedInstance(onboardingFragment);
                Object remembered = viewStateHost.rememberedValue();
                // The confirm and dismiss actions are rebuilt only when the fragment instance
                // changes or the slot is EMPTY. Each rememberedValue call reads its own slot, so
                // the two lookups must keep this order.
                if (changed || remembered == ViewStateHost.Companion.EMPTY) {
                    remembered = new OnboardingConfirmAction(onboardingFragment);
                    viewStateHost.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                boolean changed2 = viewStateHost.changedInstance(onboardingFragment);
                Object remembered2 = viewStateHost.rememberedValue();
                if (changed2 || remembered2 == ViewStateHost.Companion.EMPTY) {
                    remembered2 = new OnboardingDismissAction(onboardingFragment);
                    viewStateHost.updateRememberedValue(remembered2);
                }
                PopoverComponentsKt.PopoverWithTitle(null, title, null, message, buttonText, null, null, false, false, null, null, 0L, 0L, 0L, 0L, function0, (Function0) remembered2, false, null, viewStateHost, 0, 0, 0, 3801061);
                viewStateHost.endReplaceGroup();
            } else {
                // An empty group under its own key marks the case where no popover is shown.
                viewStateHost.startReplaceGroup(1470507168);
                viewStateHost.endReplaceGroup();
            }
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
