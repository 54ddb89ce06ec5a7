/*
 * Function2 that stores every argument of a PlayLimitsContent call and replays them when invoked
 * with a ViewStateHost. Text, keyboard, colour and callback settings pass through unchanged, in
 * the order the constructor took them. The three int masks changed, changed1 and defaults each
 * pass through MortonCode.spreadBits, and only changed has bit 0 forced on first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayLimitsContentAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String value;
    public final String label;
    public final String placeholder;
    public final Function1 onValueChange;
    public final FieldTextStyle textStyle;
    public final Function1 onFocusChanged;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Passed on unchanged; this class does not check that maxLines is at least minLines.
     */
    public final int maxLines;
    public final int minLines;
    /**
     * Colours are held as longs and passed on as they are.
     */
    public final long textColor;
    public final Function2 trailingIcon;
    public final int maxLength;
    public final FieldKeyboardOptions keyboardOptions;
    public final boolean singleLine;
    public final FieldKeyboardActions keyboardActions;
    public final FieldVisualTransformation visualTransformation;
    public final FieldShape shape;
    public final long backgroundColor;
    public final FieldColors colors;
    public final boolean isError;
    public final boolean showCounter;
    public final Function2 leadingIcon;
    public final Function0 onClick;
    public final boolean loading;
    public final boolean focused;
    /**
     * First mask; bit 0 is forced on at invocation.
     */
    public final int changed;
    /**
     * Second mask; it is spread without forcing any bit.
     */
    public final int changed1;
    /**
     * Third mask; it is spread the same way as changed1.
     */
    public final int defaults;

    /**
     * Takes the arguments in the same order PlayLimitsContent receives them, minus the trailing
     * state host and masks.
     */
    public PlayLimitsContentAction(androidx.compose.ui.Modifier modifier, String value, String label, String placeholder,
            Function1 onValueChange, FieldTextStyle textStyle, Function1 onFocusChanged, boolean enabled,
            boolean readOnly, int maxLines, int minLines, long textColor, Function2 trailingIcon, int maxLength,
            FieldKeyboardOptions keyboardOptions, boolean singleLine, FieldKeyboardActions keyboardActions,
            FieldVisualTransformation visualTransformation, FieldShape shape, long backgroundColor, FieldColors colors,
            boolean isError, boolean showCounter, Function2 leadingIcon, Function0 onClick, boolean loading,
            boolean focused, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
        this.onFocusChanged = onFocusChanged;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.textColor = textColor;
        this.trailingIcon = trailingIcon;
        this.maxLength = maxLength;
        this.keyboardOptions = keyboardOptions;
        this.singleLine = singleLine;
        this.keyboardActions = keyboardActions;
        this.visualTransformation = visualTransformation;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.colors = colors;
        this.isError = isError;
        this.showCounter = showCounter;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
        this.loading = loading;
        this.focused = focused;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The receiver must be a ViewStateHost and the second argument a Number, or the casts
        // throw.
        ViewStateHost viewState = (ViewStateHost) p0;
        ((Number) p1).intValue();
        // With changed = 0, spreadBits receives 1. changed1 and defaults keep their stored values,
        // so defaults = 0 reaches spreadBits as 0.
        int changedBits = MortonCode.spreadBits(this.changed | 1);
        int changedBits1 = MortonCode.spreadBits(this.changed1);
        int defaultBits = MortonCode.spreadBits(this.defaults);

        // The order must match PlayLimitsContent's signature exactly, with the state host followed
        // by the three spread masks. Many adjacent parameters share a type: three Strings after
        // modifier, the booleans enabled and readOnly, the ints maxLines and minLines, and the
        // Function2 icons. A swapped pair would still compile.
        PlayLimitsContentKt.PlayLimitsContent(this.modifier, this.value, this.label, this.placeholder,
                this.onValueChange, this.textStyle, this.onFocusChanged, this.enabled, this.readOnly, this.maxLines,
                this.minLines, this.textColor, this.trailingIcon, this.maxLength, this.keyboardOptions,
                this.singleLine, this.keyboardActions, this.visualTransformation, this.shape, this.backgroundColor,
                this.colors, this.isError, this.showCounter, this.leadingIcon, this.onClick, this.loading,
                this.focused, viewState, changedBits, changedBits1, defaultBits);

        return Unit.INSTANCE;
    }
}
