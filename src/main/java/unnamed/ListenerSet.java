/*
 * Holds two lists, listeners and extras, and copies them into another set. copyTo replaces the
 * target's contents with this set's entries. clone gives the copy new lists first, so the two sets
 * never share list objects, though they do share the entries.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerSet implements Copyable, Cloneable {
    public ArrayList listeners = new ArrayList();
    public ArrayList extras = new ArrayList();

    /**
     * Null listeners are dropped silently. Duplicates are kept, because ArrayList.add accepts
     * them.
     */
    public final void addListener(Listener2 listener) {
        if (listener == null) {
            return;
        }
        this.listeners.add(listener);
    }

    public final void copyTo(ListenerSet listenerSet) {
        listenerSet.listeners.clear();
        listenerSet.listeners.addAll(this.listeners);
        listenerSet.extras.clear();
        listenerSet.extras.addAll(this.extras);
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        ListenerSet listenerSet = (ListenerSet) super.clone();
        // the shallow clone shares the lists; give it its own before copying
        listenerSet.listeners = new ArrayList();
        listenerSet.extras = new ArrayList();
        copyTo(listenerSet);
        return listenerSet;
    }
}
