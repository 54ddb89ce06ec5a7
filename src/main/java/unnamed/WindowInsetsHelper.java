/*
 * Treats rect as system window insets and lets the view compute which of them it consumes, writing
 * those into localInsets. It then overwrites rect with the insets left over for the view's
 * children.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static void computeInsets(View view, Rect rect, Rect localInsets) {
        Insets insets = view.computeSystemWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(rect)).build(), localInsets).getSystemWindowInsets();
        rect.set(insets.left, insets.top, insets.right, insets.bottom);
    }
}
