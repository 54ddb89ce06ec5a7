/*
 * Shows and hides the soft keyboard for a view. The constructor picks the implementation by SDK
 * level: from API 30 it is an Api30ControllerImpl that goes through a WindowInsetsController, and
 * below that a LegacyControllerImpl that uses InputMethodManager and focus directly. Both are held
 * in impl as the base type, so callers call hide or show on impl without knowing which one they
 * got. Api30ControllerImpl falls back to the legacy code when no insets controller can be found,
 * and its show also runs the legacy show.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DecorViewHelper {
    public final LegacyControllerImpl impl;

    /**
     * Wraps a given WindowInsetsController with no view attached. The controller is used directly,
     * and every step that needs a view is skipped.
     */
    @Deprecated
    public DecorViewHelper(WindowInsetsController windowInsetsController) {
        Api30ControllerImpl api30ControllerImpl = new Api30ControllerImpl((View) null);
        this.impl = api30ControllerImpl;
        api30ControllerImpl.controller = windowInsetsController;
    }

    public static class ControllerBase {
    }

    /**
     * On API 30 and above, the same view becomes both the legacy view and hostView.
     */
    public DecorViewHelper(View rootView) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30ControllerImpl api30ControllerImpl = new Api30ControllerImpl(rootView);
            this.impl = api30ControllerImpl;
            api30ControllerImpl.hostView = rootView;
        } else {
            this.impl = new LegacyControllerImpl(rootView);
        }
    }

    public static class LegacyControllerImpl extends ControllerBase {
        public final View view;

        public LegacyControllerImpl(View view) {
            this.view = view;
        }

        /**
         * Hides the keyboard through InputMethodManager using the view's window token, and does
         * nothing when the view is null.
         */
        public void hide() {
            View view = this.view;
            if (view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        /**
         * Picks the view that receives the keyboard: the view itself after requesting focus if it
         * is a text editor or in edit mode, else the focused view in its hierarchy, else the
         * root's content view. Nothing happens unless that view has window focus, and
         * ShowKeyboardRunnable is posted to the view's queue rather than run now.
         */
        public void show() {
            View focusedChild;
            View view = this.view;
            if (view != null) {
                if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                    view.requestFocus();
                    focusedChild = view;
                } else {
                    focusedChild = view.getRootView().findFocus();
                }
                if (focusedChild == null) {
                    focusedChild = view.getRootView().findViewById(android.R.id.content);
                }
                if (focusedChild == null || !focusedChild.hasWindowFocus()) {
                    return;
                }
                focusedChild.post(new ShowKeyboardRunnable(focusedChild));
            }
        }
    }

    public static final class Api30ControllerImpl extends LegacyControllerImpl {
        public View hostView;
        public WindowInsetsController controller;

        public Api30ControllerImpl(View view) {
            super(view);
        }

        @Override // unnamed.DecorViewHelper.LegacyControllerImpl
        public final void hide() {
            WindowInsetsController windowInsetsController;
            View view = this.hostView;
            // An explicitly set controller wins; otherwise one is looked up from hostView through
            // WindowInsetsTransitionListener.getInsetsController.
            WindowInsetsController insetsController = this.controller;
            if (insetsController == null) {
                if (view != null) {
                    windowInsetsController = WindowInsetsTransitionListener.getInsetsController(view);
                } else {
                    windowInsetsController = null;
                }
                insetsController = windowInsetsController;
            }
            if (insetsController != null) {
                // The flag is checked right after the listener is added, and the platform calls a
                // new listener at once with the current controllable types. If
                // ControllableInsetsListener has not set the flag by then and hostView exists, the
                // keyboard is also hidden directly through InputMethodManager. The listener is
                // removed before the insets hide.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                ControllableInsetsListener listener = new ControllableInsetsListener(atomicBoolean);
                insetsController.addOnControllableInsetsChangedListener(listener);
                if (!atomicBoolean.get() && view != null) {
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                insetsController.removeOnControllableInsetsChangedListener(listener);
                insetsController.hide(InsetsTypeCompat.ime());
                return;
            }
            // With no insets controller found, this falls back to the legacy hide on the view
            // passed to the constructor.
            super.hide();
        }

        @Override // unnamed.DecorViewHelper.LegacyControllerImpl
        public final void show() {
            WindowInsetsController insetsController;
            View view = this.hostView;
            if (view != null && Build.VERSION.SDK_INT < 33) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
            }
            // Same controller lookup as in hide. When a controller is found the IME is shown
            // through it, and the legacy show then runs in every case.
            WindowInsetsController windowInsetsController = this.controller;
            if (windowInsetsController == null) {
                if (view != null) {
                    insetsController = WindowInsetsTransitionListener.getInsetsController(view);
                } else {
                    insetsController = null;
                }
                windowInsetsController = insetsController;
            }
            if (windowInsetsController != null) {
                windowInsetsController.show(InsetsTypeCompat.ime());
            }
            super.show();
        }
    }
}
