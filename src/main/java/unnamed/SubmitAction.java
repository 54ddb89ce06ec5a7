/*
 * Submit handler that clears the submitting flag, then passes the current text and amount to the
 * submit callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitAction implements Function0 {
    public final Function2 onSubmit;
    public final MutableState submitting;
    public final MutableState text;
    public final MutableState amount;

    public SubmitAction(Function2 onSubmit, MutableState submitting, MutableState text, MutableState amount) {
        this.onSubmit = onSubmit;
        this.submitting = submitting;
        this.text = text;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        // Cleared before the callback runs, so the flag is already false if the callback reads it
        // or throws.
        this.submitting.setValue(Boolean.FALSE);
        String submittedText = (String) this.text.getValue();
        if (submittedText == null) {
            submittedText = "";
        }
        // The amount is cast to Long with no default, unlike the text, which falls back to an
        // empty string.
        this.onSubmit.invoke(submittedText, (Long) this.amount.getValue());
        return Unit.INSTANCE;
    }
}
