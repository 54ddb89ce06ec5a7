/*
 * Groups small static helpers for broadcast options, regex replacement and string concatenation,
 * along with two interface implementations.
 */
package unnamed;

import android.app.BroadcastOptions;

import kotlin.text.Regex;

public final class MiscHelpers implements io.sentry.util.h.a, EqualityChecker {
    public static BroadcastOptions setShareIdentityEnabled(BroadcastOptions options, boolean enabled) {
        return options.setShareIdentityEnabled(enabled);
    }

    public static String replaceAll(String pattern, String input, String replacement) {
        // The pattern is compiled again on every call, and every match in the input is replaced.
        return new Regex(pattern).replace(input, replacement);
    }

    public static String concat(String prefix, StringBuilder builder) {
        // The builder's current text follows the prefix, and the builder itself is left unchanged.
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    @Override
    public Object a() {
        return io.sentry.v.a();
    }

    @Override
    public boolean areEqual(EqualityKey key, EqualityKey other) {
        // The first key decides equality, so a null first key throws.
        return key.isEqualTo(other);
    }
}
