/*
 * Holds two unrelated helpers. One calls androidx.compose.foundation.layout.f.h with the given
 * modifier and values, and the other throws a Gson JsonIOException.
 */
package unnamed;

import com.google.gson.JsonIOException;

public final class LayoutAndJsonHelper {
    public static androidx.compose.ui.Modifier withPadding(ComposerImpl composer, androidx.compose.ui.Modifier.Companion modifier, float f, float f2, int i) {
        // The layout direction is fetched only to check that it is not null; its value is never
        // used.
        LocalsAccessor.getLocalLayoutDirection(composer).getClass();
        return androidx.compose.foundation.layout.f.h(modifier, f, f2, i);
    }

    public static void throwJsonIO(Object o, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        // Calling toString() directly means a null o throws NullPointerException instead of
        // appending "null".
        String s = o.toString();
        sb.append(s);
        throw new JsonIOException(sb.toString());
    }
}
