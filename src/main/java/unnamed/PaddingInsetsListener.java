package unnamed;

import android.view.View;

public final class PaddingInsetsListener implements ApplyInsetsListener {
    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insetsHolder) {

        view.getClass();

        // Both top and bottom come from the same inset set 7; the left and right padding stay as
        // they were.
        InsetValues insets = insetsHolder.impl.getInsets(7);

        view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), insets.bottom);

        // The insets are returned unchanged, so child views still receive them.
        return insetsHolder;
    }
}
