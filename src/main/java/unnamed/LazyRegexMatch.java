/*
 * Defers a regex evaluation by storing a regex and an input, and runs the regex's b operation on
 * them only when invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class LazyRegexMatch implements Function0 {
    public final Regex regex;
    public final CharSequence input;

    public LazyRegexMatch(Regex regex, CharSequence input) {
        this.regex = regex;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        Regex.Companion companion = Regex.Companion;
        // The result of b is returned unchanged.
        return this.regex.b(this.input);
    }
}
