/*
 * Captures every argument of one showDateInputField call, including its three int flag words, so
 * the call can be replayed as a Function2 of a ViewStateHost and an Integer. The incoming Integer
 * is only null-checked; the stored flags decide what is forwarded.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes DateFieldsKt.showDateInputField with the stored arguments
public final class ScreenContentInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final LoadResult style;
    public final Function2 content;
    public final String tag;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    /**
     * maxLength is boxed, so it can hold null, and it is forwarded unchanged.
     */
    public final Integer maxLength;
    public final boolean required;
    public final String errorText;
    /**
     * Only this word is forced before spreading. changedFlags2 is spread as stored, and flags is
     * passed unchanged.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int flags;

    public ScreenContentInvoker(String title, String subtitle, String label, LoadResult style, Function2 content, String tag, androidx.compose.ui.Modifier modifier, boolean enabled, boolean readOnly, boolean singleLine, Integer maxLength, boolean required, String errorText, int changedFlags, int changedFlags2, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.style = style;
        this.content = content;
        this.tag = tag;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.maxLength = maxLength;
        this.required = required;
        this.errorText = errorText;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ViewStateHost viewStateHost = (ViewStateHost) o;
        ((Integer) o2).getClass();
        int i = this.changedFlags;
        // Bit 0 is set before spreading, so 6 becomes 7 and 7 stays 7.
        int forced = i | 1;
        int spreadBits = MortonCode.spreadBits(forced);
        int spreadBits2 = MortonCode.spreadBits(this.changedFlags2);
        String title = this.title;
        String subtitle = this.subtitle;
        String label = this.label;
        LoadResult style = this.style;
        Function2 content = this.content;
        String tag = this.tag;
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        boolean readOnly = this.readOnly;
        boolean singleLine = this.singleLine;
        Integer maxLength = this.maxLength;
        boolean required = this.required;
        String errorText = this.errorText;
        // The ViewStateHost goes after errorText, and the three flag ints come last.
        DateFieldsKt.showDateInputField(title, subtitle, label, style, content, tag, modifier, enabled, readOnly, singleLine, maxLength, required, errorText, viewStateHost, spreadBits, spreadBits2, this.flags);
        return Unit.INSTANCE;
    }
}
