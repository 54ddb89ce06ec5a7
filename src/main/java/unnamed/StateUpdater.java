/*
 * Passes a picked postcode suggestion, along with the form's current input text, to the stored
 * two-argument action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateUpdater implements Function1 {
    public final Function2 action;
    public final MutableState2 state;

    public StateUpdater(Function2 function2, MutableState2 mutableState2) {
        this.action = function2;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        PostcodeSuggestion postcodeSuggestion = (PostcodeSuggestion) obj;
        postcodeSuggestion.getClass();
        // The text is read when the suggestion is picked, not when this updater is built, so later
        // typing is included.
        String str = ((FormState) this.state.getValue()).inputText;
        this.action.invoke(postcodeSuggestion, str);
        return Unit.INSTANCE;
    }
}
