package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final Runnable mOnInvalidateMenuCallback;

    public final CopyOnWriteArrayList<DestroyListener> mMenuProviders = new CopyOnWriteArrayList<>();
    public final HashMap<DestroyListener, LifecycleContainer> mLifecycleContainers = new HashMap<>();

    /**
     * Creates a new MenuHostHelper.
     *
     * @param onInvalidateMenuCallback a Runnable to be called when providers are added or removed
     *                                 and the menu needs to be invalidated to update the content
     *                                 of the menu.
     */
    public MenuHostHelper(Runnable onInvalidateMenuCallback) {
        mOnInvalidateMenuCallback = onInvalidateMenuCallback;
    }

    /**
     * Replaces any lifecycle observer registered for the given {@link DestroyListener} with one
     * bound to the given minimum state. The provider itself is not added to the list here.
     *
     * @param provider       The {@link DestroyListener} to observe.
     * @param owner          the {@link LifecycleOwner} whose lifecycle is observed.
     * @param minimumState   the {@link Lifecycle.State} handed to the observer.
     */
    public void addMenuProvider(final DestroyListener provider,
                                LifecycleOwner owner,
                                final Lifecycle.State minimumState) {
        // Only swaps the observer; the provider is not added to mMenuProviders and the menu is not
        // invalidated.
        final Lifecycle lifecycle = owner.getLifecycle();
        // Any earlier container for this provider is unregistered first, so at most one observer
        // per provider is ever attached.
        LifecycleContainer removed = mLifecycleContainers.remove(provider);
        if (removed != null) {
            removed.mLifecycle.removeObserver(removed.mObserver);
            removed.mObserver = null;
        }
        ProviderStateObserver lifecycleObserver = new ProviderStateObserver(this, minimumState, provider);
        mLifecycleContainers.put(provider, new LifecycleContainer(lifecycle, lifecycleObserver));
    }

    /**
     * Adds a {@link DestroyListener} to this host, invalidates the menu and registers a
     * lifecycle observer for it on the owner's lifecycle.
     *
     * @param provider The {@link DestroyListener} to add.
     * @param owner    the {@link LifecycleOwner} whose lifecycle is observed.
     */
    public void addMenuProvider(final DestroyListener provider,
                                LifecycleOwner owner) {
        // The callback runs right after adding, before the observer is attached, so invalidation
        // sees the new provider.
        mMenuProviders.add(provider);
        mOnInvalidateMenuCallback.run();
        final Lifecycle lifecycle = owner.getLifecycle();
        LifecycleContainer removed = mLifecycleContainers.remove(provider);
        if (removed != null) {
            removed.mLifecycle.removeObserver(removed.mObserver);
            removed.mObserver = null;
        }
        ProviderObserver lifecycleObserver = new ProviderObserver(this, provider);
        mLifecycleContainers.put(provider, new LifecycleContainer(lifecycle, lifecycleObserver));
    }

    /**
     * Remove the given {@link DestroyListener} from this host, unregistering its lifecycle
     * observer if it has one.
     *
     * @param provider the {@link DestroyListener} that should no longer have its menu items
     *                 present in this menu.
     */
    public void removeMenuProvider(DestroyListener provider) {
        // Removing an unknown provider is harmless; the menu is invalidated either way.
        mMenuProviders.remove(provider);
        LifecycleContainer containerToRemove = mLifecycleContainers.remove(provider);
        if (containerToRemove != null) {
            containerToRemove.mLifecycle.removeObserver(containerToRemove.mObserver);
            containerToRemove.mObserver = null;
        }
        mOnInvalidateMenuCallback.run();
    }

    /**
     * Holds a {@link Lifecycle} and the {@link LifecycleEventObserver} registered on it.
     */
    public static final class LifecycleContainer {
        public final Lifecycle mLifecycle;
        public LifecycleEventObserver mObserver;

        public LifecycleContainer(Lifecycle lifecycle, LifecycleEventObserver observer) {
            mLifecycle = lifecycle;
            mObserver = observer;
            lifecycle.addObserver(observer);
        }
    }

}
