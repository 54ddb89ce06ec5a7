/*
 * Zero-argument callback that sends the Accept action singleton to the stored
 * UpdateGamblingTermsHandler's onAction and returns Unit, reporting the same accept event on each
 * call.
 */
package unnamed;

import com.pelvevan.app.screens.terms.updategamblingterms.UpdateGamblingTermsHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GamblingTermsAcceptInvoker implements Function0 {
    public final UpdateGamblingTermsHandler owner;

    public GamblingTermsAcceptInvoker(UpdateGamblingTermsHandler handler) {
        this.owner = handler;
    }

    @Override
    public final Object invoke() {
        this.owner.onAction(UpdateGamblingTermsHandler.Action.Accept.INSTANCE);
        return Unit.INSTANCE;
    }
}
