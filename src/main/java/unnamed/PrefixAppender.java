package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Puts the prefix before a non-blank string. A blank string shorter than
 * the prefix is replaced by the prefix itself.
 */
public final class PrefixAppender implements Function1 {
    public final String prefix;

    public PrefixAppender(String prefix) {
        this.prefix = prefix;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        String prefix = this.prefix;
        if (StringsKt.isBlank(text)) {
            if (text.length() < prefix.length()) {
                return prefix;
            }
            return text;
        }
        // Otherwise the prefix is prepended. Example: prefix "+" and "123" give "+123".
        return prefix.concat(text);
    }
}
