/*
 * A static wrapper that sets a view's tooltip text through View.setTooltipText.
 */
package unnamed;

import android.view.View;

public final class TooltipHelper {

    public static void setTooltip(View view, CharSequence tooltip) {
        view.setTooltipText(tooltip);
    }
}
