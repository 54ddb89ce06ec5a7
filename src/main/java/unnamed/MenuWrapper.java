/*
 * Base class that turns support-library menu items and sub-menus into platform MenuItem and
 * SubMenu wrappers bound to one context. Each cache is created on the first wrap that needs it. A
 * later call with the same support object returns the same wrapper instance.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

// Wraps support menu items and sub-menus, caching one wrapper per item.
public abstract class MenuWrapper {

    public final Context context;
    public ItemCache<SupportMenuItem, MenuItem> menuItemCache;
    public ItemCache<SupportSubMenu, SubMenu> subMenuCache;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem item) {
        // Items that are not SupportMenuItem are returned as they are and are never cached.
        if (item instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) item;
            if (menuItemCache == null) {
                menuItemCache = new ItemCache<>();
            }
            // On a cache miss one wrapper is created and stored, which keeps the wrapper's
            // identity stable across later calls.
            MenuItem wrapped = menuItemCache.get(supportItem);
            if (wrapped == null) {
                wrapped = new MenuItemWrapper(context, supportItem);
                menuItemCache.put(supportItem, wrapped);
            }
            return wrapped;
        }
        return item;
    }

    public final SubMenu wrapSubMenu(SubMenu menu) {
        // Sub-menus follow the same rule in a separate cache: non-support menus pass through
        // unchanged.
        if (menu instanceof SupportSubMenu) {
            SupportSubMenu supportMenu = (SupportSubMenu) menu;
            if (subMenuCache == null) {
                subMenuCache = new ItemCache<>();
            }
            SubMenu wrapped = subMenuCache.get(supportMenu);
            if (wrapped == null) {
                wrapped = new SubMenuWrapper(context, supportMenu);
                subMenuCache.put(supportMenu, wrapped);
            }
            return wrapped;
        }
        return menu;
    }
}
