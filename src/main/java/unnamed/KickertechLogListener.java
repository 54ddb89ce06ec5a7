/*
 * Log sink for a Kotlin string callback. It throws NullPointerException for a null message or view
 * model, then writes the message to Timber at debug level after a fixed prefix.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class KickertechLogListener implements Function1<String, Unit> {

    public final KickertechFragment fragment;

    public KickertechLogListener(KickertechFragment kickertechFragment) {
        this.fragment = kickertechFragment;
    }

    @Override
    public final Unit invoke(String message) {
        message.getClass();
        fragment.getViewModel().getClass();
        Timber.d("KickertechInterface: onKickertechLog ".concat(message));
        return Unit.INSTANCE;
    }
}
