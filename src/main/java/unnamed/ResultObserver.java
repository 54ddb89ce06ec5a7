/*
 * Reacts to language-screen events. A language change refreshes the owner and then runs the
 * completion callback. An error event stores its throwable in the error state. Any other event
 * type goes to Assertions.fail and makes invoke return null instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Function1 {

    public final FeatureToggleOwner owner;
    public final Function0 onDone;
    public final MutableState2 errorState;

    public ResultObserver(FeatureToggleOwner owner, Function0 onDone, MutableState2 errorState) {
        this.owner = owner;
        this.onDone = onDone;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object p0) {
        LanguageScreenEvent event = (LanguageScreenEvent) p0;
        event.getClass();
        if (event instanceof LanguageScreenEvent.OnLanguageChanged) {
            this.owner.refresh();
            this.onDone.invoke();
        } else if (event instanceof LanguageScreenEvent.ShowErrorView) {
            Throwable throwable = ((LanguageScreenEvent.ShowErrorView) event).throwable;
            errorState.setValue(throwable);
        } else {
            Assertions.fail();
            return null;
        }
        return Unit.INSTANCE;
    }
}
