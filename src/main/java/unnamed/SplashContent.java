/*
 * Composable content lambda with two forms, chosen by constructor. Built from a
 * GameSearchViewModel, it renders GameSearchContent. Built from a SplashMainFragment, it collects
 * the view model's appState LiveData as state. When that state holds a value, it shows an action
 * button whose callback is remembered per fragment; when the state is null, it emits an empty
 * group.
 */
package unnamed;

import com.pelvevan.app.screens.splash.main.SplashMainFragment;
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchScreenKt;
import com.pelvevan.casino.ui.screens.dashboard.home.search.GameSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SplashContent implements Function2 {
    public final int variant;
    public final Object target;

    /**
     * The fragment constructor selects variant 1; the view-model constructor below selects variant
     * 0.
     */
    public SplashContent(SplashMainFragment fragment) {
        this.variant = 1;
        this.target = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Object target = this.target;

        switch (variant) {
            case 0:
                {
                    GameSearchViewModel viewModel = (GameSearchViewModel) target;
                    ViewStateHost viewStateHost = (ViewStateHost) obj;
                    ((Integer) obj2).getClass();
                    // The incoming integer is only null-checked. GameSearchContent receives flags
                    // from updateChangedFlags applied to a fixed constant.
                    GameSearchScreenKt.GameSearchContent(viewModel, viewStateHost, SSLCertificateCallback.updateChangedFlags(9));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SplashMainFragment fragment = (SplashMainFragment) target;
                    ViewStateHost viewStateHost = (ViewStateHost) obj;
                    int i = (Integer) obj2;
                    // shouldExecute receives bit 0 of i and whether i's low two bits differ from
                    // 2: i = 2 gives false and i = 3 gives true. When it returns false, the whole
                    // body is skipped through skipToGroupEnd.
                    if (viewStateHost.shouldExecute(i & 1, (i & 3) != 2)) {
                        androidx.lifecycle.LiveData appState = fragment.getViewModel().appState;
                        appState.getClass();
                        // The current appState value is passed as the initial value of the
                        // collected state.
                        AppUpdateState value = (AppUpdateState) StateCollector.collectAsState(appState, appState.getValue(), viewStateHost, 0).getValue();
                        if (value == null) {
                            // The null branch still opens and closes its own replaceable group
                            // with a key distinct from the other branch.
                            viewStateHost.startReplaceableGroup(-1786135558);
                            viewStateHost.endReplaceableGroup();
                        } else {
                            viewStateHost.startReplaceableGroup(-1786135557);
                            // The handler is rebuilt only when the fragment has changed or nothing
                            // has been remembered yet; otherwise the stored
                            // SplashMainActionHandler is reused across recompositions.
                            boolean zChanged = viewStateHost.changed(fragment);
                            Object objRememberedValue = viewStateHost.rememberedValue();
                            if (zChanged || objRememberedValue == ViewStateHost.Defaults.EMPTY) {
                                objRememberedValue = new SplashMainActionHandler(fragment);
                                viewStateHost.updateRememberedValue(objRememberedValue);
                            }
                            SplashContent2.showActionButton(value, (Function1) objRememberedValue, viewStateHost, 0);
                            viewStateHost.endReplaceableGroup();
                        }
                    } else {
                        viewStateHost.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public SplashContent(GameSearchViewModel viewModel, int i) {
        this.variant = 0;
        this.target = viewModel;
    }
}
