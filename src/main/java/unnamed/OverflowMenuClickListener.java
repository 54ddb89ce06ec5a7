/*
 * A click listener that reports a single prebuilt menu item to the wrapper's window callback. The
 * item is built once in the constructor, taking its context from the view in wrapper.a and its
 * title from wrapper.h, so every click sends the same instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final TitleMenuItem menuItem;
    public final androidx.appcompat.widget.c wrapper;

    public OverflowMenuClickListener(androidx.appcompat.widget.c wrapper) {
        this.wrapper = wrapper;
        Context context = wrapper.a.getContext();
        CharSequence title = wrapper.h;
        TitleMenuItem item = new TitleMenuItem();
        item.numericModifiers = 4096;
        item.alphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        this.menuItem = item;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.widget.c wrapper = this.wrapper;
        Window.Callback callback = wrapper.k;
        // The callback runs only when wrapper.k is non-null and wrapper.l is true, and it is
        // called with feature id 0.
        if (callback != null && wrapper.l) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
