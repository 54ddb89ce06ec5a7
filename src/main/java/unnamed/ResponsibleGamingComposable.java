/*
 * Takes a ViewStateHost and change flags. It either renders ResponsibleGamingScreen with the
 * fragment's view model or skips the content when the host says composition is not needed.
 */
package unnamed;

import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.ResponsibleGamingFragment;
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.ResponsibleGamingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResponsibleGamingComposable implements Function2 {
    public final ResponsibleGamingFragment fragment;

    public ResponsibleGamingComposable(ResponsibleGamingFragment responsibleGamingFragment) {
        this.fragment = responsibleGamingFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object host, Object flags) {
        ViewStateHost viewStateHost = (ViewStateHost) host;
        int changed = (Integer) flags;
        // The host receives the low bit and whether the two low bits differ from 2, so changed 2
        // gives (0, false) and changed 3 gives (1, true).
        if (viewStateHost.shouldCompose(changed & 1, (changed & 3) != 2)) {
            ResponsibleGamingKt.ResponsibleGamingScreen((ResponsibleGamingViewModel) this.fragment.viewModel.getValue(), viewStateHost, 8);
        } else {
            viewStateHost.skipContent();
        }
        return Unit.INSTANCE;
    }
}
