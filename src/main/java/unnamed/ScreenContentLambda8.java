/*
 * Supplies content for three screens, chosen by lang: 0 renders bonus history for a
 * BonusHistoryFragment, 1 renders the change-phone screen for a ChangePhoneViewModel, and any
 * other value renders OTP content for an OTPFragment. The subscription must match the branch,
 * because invoke casts it without checking. Branches 0 and 2 run their body only when the host
 * accepts the change flags, and skip the group otherwise. Branch 1 always calls its screen.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryFragment;
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryFragment.PageLoadHandler;
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryFragment.RefreshHandler;
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryItem;
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryScreenKt;
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryViewModel;
import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneContent;
import com.pelvevan.app.screens.mainmenu.main.changephone.ChangePhoneViewModel;
import com.pelvevan.app.screens.otp.OTPFragment;
import com.pelvevan.app.screens.otp.OtpScreenKt;
import com.pelvevan.app.screens.otp.OtpViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class ScreenContentLambda8 implements Function2 {
    public final int lang;
    public final Object subscription;

    /**
     * Fixes the branch to 1, the change-phone screen, and stores the view model as the
     * subscription.
     */
    public ScreenContentLambda8(ChangePhoneViewModel viewModel, int kind) {
        this.lang = 1;
        this.subscription = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.lang;
        Object target = this.subscription;
        switch (kind) {
            case 0: {
                BonusHistoryFragment fragment = (BonusHistoryFragment) target;
                ViewStateHost host = (ViewStateHost) first;
                int changed = (Integer) second;
                // Two low bits equal to 2 make this false, as with changed values 2 or 6.
                boolean execute = (changed & 3) != 2;

                if (host.shouldExecute(changed & 1, execute)) {
                    StateStream<List<BonusHistoryItem>> items = fragment.getViewModel().bonusItems;
                    items.getClass();
                    // Items start as an empty list and loading starts as true. Until the streams
                    // emit, the screen therefore receives no rows and loading set to true.
                    ObservedState itemsState = StateCollector2.collectAsState(items, EmptyList.INSTANCE, host, 112);
                    ObservedState loadingState = StateCollector2.collectAsState(fragment.getViewModel().isLoading, Boolean.TRUE, host, 48);
                    List itemList = (List) itemsState.getValue();
                    Boolean loadingValue = (Boolean) loadingState.getValue();
                    // A null loading value throws NullPointerException here.
                    loadingValue.getClass();
                    boolean loading = loadingValue;
                    BonusHistoryViewModel viewModel = fragment.getViewModel();
                    boolean viewModelChanged = host.changed(viewModel);
                    Object remembered = host.rememberedValue();
                    Object empty = ViewStateHost.Defaults.EMPTY;
                    // The handler is rebuilt only when the host reports a different view model or
                    // nothing is remembered yet. Otherwise the remembered handler is reused across
                    // runs.
                    if (viewModelChanged || remembered == empty) {
                        // Binds the view model's onAction method, named together with its JVM
                        // signature, as a one-argument function.
                        RefreshHandler refreshHandler = new RefreshHandler(1, viewModel, BonusHistoryViewModel.class, "onAction", "onAction(Lcom/pelvevan/app/screens/mainmenu/main/bonus/bonushistory/BonusHistoryAction;)V", 0);
                        host.updateRememberedValue(refreshHandler);
                        remembered = refreshHandler;
                    }

                    Function1 onAction = (Function1) (KFunction) remembered;
                    BonusHistoryViewModel pageViewModel = fragment.getViewModel();
                    boolean pageViewModelChanged = host.changed(pageViewModel);
                    Object rememberedPage = host.rememberedValue();
                    // Same remember-or-rebuild rule for the page handler, which binds
                    // lastVisibleItemPositionChanged taking an int position.
                    if (pageViewModelChanged || rememberedPage == empty) {
                        PageLoadHandler pageLoadHandler = new PageLoadHandler(1, pageViewModel, BonusHistoryViewModel.class, "lastVisibleItemPositionChanged", "lastVisibleItemPositionChanged(I)V", 0);
                        host.updateRememberedValue(pageLoadHandler);
                        rememberedPage = pageLoadHandler;
                    }

                    BonusHistoryScreenKt.BonusHistoryScreen(itemList, loading, onAction, (Function1) (KFunction) rememberedPage, null, host, 0);
                } else {
                    host.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ChangePhoneViewModel viewModel = (ChangePhoneViewModel) target;
                ViewStateHost host = (ViewStateHost) first;
                ((Integer) second).getClass();
                // Branch 1 only null-checks the change flags and always passes spreadBits(9).
                ChangePhoneContent.ChangePhoneScreen(viewModel, host, MortonCode.spreadBits(9));
                return Unit.INSTANCE;
            }
            default: {
                OTPFragment fragment = (OTPFragment) target;
                ViewStateHost host = (ViewStateHost) first;
                int changed = (Integer) second;
                boolean execute = (changed & 3) != 2;

                if (host.shouldExecute(changed & 1, execute)) {
                    // Reads the view model from the fragment's viewModel holder through getValue
                    // on every run.
                    OtpViewModel viewModel = (OtpViewModel) fragment.viewModel.getValue();
                    OtpScreenKt.OtpScreenContent(viewModel, host, 8);
                } else {
                    host.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 expects a BonusHistoryFragment, and any kind other than 0 or 1 expects an
     * OTPFragment. Kind 1 with a Fragment would fail the ChangePhoneViewModel cast in invoke.
     */
    public ScreenContentLambda8(Fragment fragment, int kind) {
        this.lang = kind;
        this.subscription = fragment;
    }
}
