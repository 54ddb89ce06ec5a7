package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Puts the prefix before a non-blank string. A blank string shorter than
 * the prefix is replaced by the prefix itself.
 */
public final class PrefixAppender implements Function1 {
    public final String $prefix;

    public PrefixAppender(String prefix) {
        this.$prefix = prefix;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        String prefix = this.$prefix;
        if (StringsKt.isBlank(str)) {
            if (str.length() < prefix.length()) {
                return prefix;
            }
            return str;
        }
        // Otherwise the prefix is prepended. Example: prefix "+" and "123" give "+123".
        return prefix.concat(str);
    }
}
