/*
 * Marks the tracker dirty, passing true, on every change notification.
 */
package unnamed;

public final class ChangeObserver2 extends ChangeSource.Observer {
    public final ChangeSource.Tracker listener;

    public ChangeObserver2(ChangeSource.Tracker tracker) {
        this.listener = tracker;
    }

    @Override
    public final void onChanged() {
        this.listener.markDirty(true);
    }
}
