/*
 * Compiles the regex once, when the object is built, and keeps its source text alongside. equals
 * and hashCode use only that text, so two instances built from the same string are equal.
 */
package unnamed;

import java.util.Objects;
import java.util.regex.Pattern;

public final class RegexPattern {
    public final String regex;
    public final Pattern pattern;

    public RegexPattern(String regex) {
        this.regex = regex;
        // A malformed regex throws PatternSyntaxException here, so an invalid pattern fails at
        // construction rather than at first use.
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null) {
            Class cls = other.getClass();
            if (RegexPattern.class == cls) {
                RegexPattern that = (RegexPattern) other;
                return Objects.equals(this.regex, that.regex);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.regex);
    }
}
