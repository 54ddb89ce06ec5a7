/*
 * Listener with two callbacks, each given an f argument plus either an h or a MenuItem.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemCollapsed(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item);

    void onMenuItemSelected(androidx.appcompat.view.menu.f menu, MenuItem menuItem);
}
