/*
 * EventDispatcher listener that only carries a BitmapPool and a Tracker; it adds no methods of its
 * own.
 */
package unnamed;

public final class ListenerPair implements EventDispatcher.Listener {
    public final BitmapPool source;
    public final Tracker tracker;

    public ListenerPair(BitmapPool source, Tracker tracker) {
        this.source = source;
        this.tracker = tracker;
    }
}
