/*
 * Reacts to a toggle change. It adds or removes a ChangeListener on an optional observer according
 * to the new checked state, and may report the change through onChange. It then resets updateState
 * and stores the checked state in enabledState, which the next call reads.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SwitchStateUpdater implements Function1 {
    public final ChangeObserver listener;
    public final Function3 onChange;
    public final String key;
    public final String defaultText;
    public final ChangeListener item;
    public final MutableState2 enabledState;
    public final MutableState2 flagState;
    public final MutableState2 updateState;

    public SwitchStateUpdater(ChangeObserver observer, Function3 onChange, String key, String defaultText, ChangeListener changeListener, MutableState2 enabledState, MutableState2 flagState, MutableState2 updateState) {
        this.listener = observer;
        this.onChange = onChange;
        this.key = key;
        this.defaultText = defaultText;
        this.item = changeListener;
        this.enabledState = enabledState;
        this.flagState = flagState;
        this.updateState = updateState;
    }

    @Override
    public final Object invoke(Object obj) {
        ToggleState toggleState = (ToggleState) obj;
        toggleState.getClass();
        ChangeObserver changeObserver = this.listener;
        if (changeObserver != null) {
            // Checked removes the listener and unchecked adds it; with a null observer neither
            // happens.
            if (toggleState.isChecked()) {
                changeObserver.removeListener(this.item);
            } else {
                changeObserver.addListener(this.item);
            }
        }
        MutableState2 enabled = this.enabledState;
        // enabledState still holds the previous value here, so this branch fires only on a change
        // from enabled true to now unchecked.
        if (((Boolean) enabled.getValue()) && !toggleState.isChecked()) {
            String str = this.defaultText;
            // A null defaultText is sent to onChange as an empty string.
            if (str == null) {
                str = "";
            }
            Boolean trueValue = Boolean.TRUE;
            // onChange receives the key, the text and TRUE, and flagState is then set to true as
            // well.
            this.onChange.invoke(this.key, str, trueValue);
            this.flagState.setValue(trueValue);
        }
        ComposeFormUtils.setBooleanState(this.updateState, false);
        // Stored last, so the next call compares against this toggle's checked state.
        enabled.setValue(toggleState.isChecked());
        return Unit.INSTANCE;
    }
}
