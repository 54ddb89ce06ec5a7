/*
 * Ties a DestroyListener's registration on a MenuHostHelper to a lifecycle. When the observed
 * owner reports ON_DESTROY the listener is removed, and every other event is ignored.
 */
package unnamed;

public final class DestroyObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final MenuHostHelper presenter;
    public final DestroyListener listener;

    public DestroyObserver(MenuHostHelper presenter, DestroyListener destroyListener) {
        this.presenter = presenter;
        this.listener = destroyListener;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner lifecycleHolder, androidx.lifecycle.Lifecycle.Event event) {
        MenuHostHelper menuHostHelper = this.presenter;
        // The presenter is null-checked on every event, including events that do nothing.
        menuHostHelper.getClass();
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            menuHostHelper.removeMenuProvider(this.listener);
        }
    }
}
