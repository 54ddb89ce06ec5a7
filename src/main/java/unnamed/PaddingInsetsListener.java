/*
 * Sets a view's top and bottom padding to the top and bottom of its insets for type mask 7, keeps
 * the left and right padding, and returns the same insets object unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsHolder) {

        view.getClass();

        Insets insets = insetsHolder.getInsets(7);

        view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), insets.bottom);

        return insetsHolder;
    }
}
