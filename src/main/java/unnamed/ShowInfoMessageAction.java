/*
 * Zero-argument action that looks up a localized message by string resource id and shows it in the
 * activity's info bar.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowInfoMessageAction implements Function0 {
    public final LobbyActivityBase host;

    public ShowInfoMessageAction(LobbyActivityBase host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = LobbyActivityBase.defaultIndex;
        InfoBarType infoType = InfoBarType.INFO;
        Object[] formatArgs = new Object[0];
        LobbyActivityBase activity = this.host;
        // The empty argument array means the string is used without any substitution.
        String message = activity.getLocalizedString(2132084584, formatArgs);
        ToastDuration duration = ToastDuration.SHORT;
        LobbyActivityBase.showInfoBar(activity, message, 20);
        return Unit.INSTANCE;
    }
}
