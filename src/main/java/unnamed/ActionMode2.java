/*
 * Abstract contract for a contextual action mode. A subclass supplies the title, subtitle, custom
 * view and menu, and an implementation of the nested callback interface is told when the mode is
 * created, prepared, clicked and destroyed.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode2 {
    /**
     * Typed as a plain Object, so any reader must cast it. This class never reads or writes it
     * itself.
     */
    public Object callback;
    /**
     * Public flag kept beside the abstract isTitleOptional(). Nothing in this class ties the two
     * together.
     */
    public boolean titleOptional;

    /**
     * The create and prepare hooks get the menu to fill or update and return a boolean. The
     * destroy hook returns nothing.
     */
    public interface ActionModeCallback {
        boolean onActionItemClicked(ActionMode2 actionMode, MenuItem menuItem);

        boolean onCreateActionMode(ActionMode2 actionMode, Menu menu);

        void onDestroyActionMode(ActionMode2 actionMode);

        boolean onPrepareActionMode(ActionMode2 actionMode, Menu menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract androidx.appcompat.view.menu.f getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitle(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptionalHint(boolean z);
}
