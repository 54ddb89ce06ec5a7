/*
 * Action mode that shows its title, subtitle and custom view in an ActionBarContextView and sends
 * lifecycle and item clicks to a wrapped callback. The fields are public and must be set by the
 * caller before use, since the methods read contextView, callback2, menu and context without null
 * checks. As the menu builder's callback, it also reacts to menu item selection and mode changes.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode2 implements MenuBuilder.Callback {
    public ActionBarContextView contextView;
    public CompatDelegate.ActionModeCallbackWrapper callback2;
    public boolean finished;
    public MenuBuilder menu;
    public WeakReference<View> customViewRef;
    public Context context;

    @Override
    public final void finish() {
        // The finished flag makes finish idempotent, so onDestroyActionMode runs at most once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback2.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        // The custom view is held weakly, so this returns null after it has been collected or when
        // none was set.
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenuWrapper() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is created on each call, based on the context view's context.
        return new CompatMenuInflater(this.contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Lets the callback update the menu, and onMenuModeChange also calls this.
        this.callback2.onPrepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.contextView.w;
    }

    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the weak reference instead of wrapping null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int i) {
        // The resource id is resolved through the stored context, which must not be null.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        // Resolves the resource through the stored context and then goes through the CharSequence
        // overload.
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        // The hint is stored in the inherited field as well as on the view, so both stay in step.
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Item clicks skip the wrapper and go straight to the wrapped callback.
        return this.callback2.wrapped.onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // The callback prepares the menu first, and then, only if the context view holds a
        // presenter, that presenter is called.
        invalidate();
        androidx.appcompat.widget.a menuPresenter = this.contextView.d;
        if (menuPresenter != null) {
            menuPresenter.d();
        }
    }
}
