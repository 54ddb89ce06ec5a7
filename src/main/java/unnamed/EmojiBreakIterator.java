/*
 * Finds the cursor offset after or before a position in a string. It tries the emoji2 library
 * first and falls back to the platform character BreakIterator when that path is unavailable or
 * yields -1. DEFAULT and ALTERNATE are two stateless instances, and as a ValueTransformer the
 * class returns resources unchanged.
 */
package unnamed;

import android.text.Spanned;

import java.text.BreakIterator;

public final class EmojiBreakIterator implements ValueTransformer {
    public static final EmojiBreakIterator DEFAULT = new EmojiBreakIterator();
    public static final EmojiBreakIterator ALTERNATE = new EmojiBreakIterator();

    public static final int getFollowingOffset(int i, String str) {
        boolean configured = androidx.emoji2.text.d.d();
        Integer offset = null;
        androidx.emoji2.text.d compat;
        // The emoji path runs only when d.d() is true and the instance from d.a() reports c()
        // equal to 1. Otherwise compat stays null and the platform iterator decides.
        if (!configured || (compat = androidx.emoji2.text.d.a()).c() != 1) {
            compat = null;
        }
        if (compat != null) {
            if (compat.c() != 1) {
                StateErrors.raise("Not initialized yet");
                return 0;
            }
            ArgumentChecks.checkNotNull(str, "charSequence cannot be null");
            androidx.emoji2.text.f processor = compat.e.b;
            processor.getClass();
            int spanEnd;
            search: {
                // A position outside 0 to length minus 1 gives -1, which sends the call to the
                // fallback below.
                if (i >= 0 && i < str.length()) {
                    if ((Object) str instanceof Spanned) {
                        Spanned spanned = (Spanned) (Object) str;
                        EmojiMarkerSpan[] spans = spanned.getSpans(i, i + 1, EmojiMarkerSpan.class);
                        if (spans.length > 0) {
                            spanEnd = spanned.getSpanEnd(spans[0]);
                            break search;
                        }
                    }
                    // The emoji search looks only at 16 characters on either side of i, clamped to
                    // the string. For example, i = 5 in a 40-character string searches from 0 to
                    // 21.
                    spanEnd = processor.c(str, Math.max(0, i - 16), Math.min(str.length(), i + 16), Integer.MAX_VALUE, true,
                            new androidx.emoji2.text.f.c(i)).c;
                } else {
                    spanEnd = -1;
                }
            }
            if (spanEnd != -1) {
                offset = spanEnd;
            }
        }
        if (offset != null) {
            return offset;
        }
        // no loaded emoji data: fall back to platform grapheme boundaries
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        return characterInstance.following(i);
    }

    public static final int getPrecedingOffset(int i, String str) {
        boolean configured = androidx.emoji2.text.d.d();
        Integer offset = null;
        androidx.emoji2.text.d compat;
        if (!configured || (compat = androidx.emoji2.text.d.a()).c() != 1) {
            compat = null;
        }
        if (compat != null) {
            // Asks about the character just before i, clamped at 0, so i = 0 and i = 1 both query
            // index 0. A result of -1 means no emoji answer and leads to the fallback.
            int start = compat.b(Math.max(0, i - 1), str);
            if (start != -1) {
                offset = start;
            }
        }
        if (offset != null) {
            return offset;
        }
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        characterInstance.setText(str);
        return characterInstance.preceding(i);
    }

    @Override
    public LoadedResource transform(LoadedResource resource, LoadOptions options) {
        return resource;
    }
}
