/*
 * Works against the shared callbacks map and lock in KeyedResultRegistry, one key per dispatcher.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Delivers a result to every callback registered under {@link #key}, after
 * removing those callbacks from the pending map.
 */
public final class KeyedCallbackDispatcher implements ResultConsumer {
    public final String key;

    public KeyedCallbackDispatcher(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object value) {
        KeyedResultRegistry.Result result = (KeyedResultRegistry.Result) value;
        ArrayList dispatcher;
        // Lookup and removal happen together under the registry lock, so when two accepts race for
        // one key only the first gets the list and the other sees null.
        synchronized (KeyedResultRegistry.lock) {
            KeyedMap<String, ArrayList<ResultConsumer<KeyedResultRegistry.Result>>> callbacks = KeyedResultRegistry.callbacks;
            dispatcher = callbacks.get(key);
            // If no callbacks are registered, the result is dropped.
            if (dispatcher == null) {
                return;
            }
            callbacks.remove(key);
        }
        // Callbacks run after the lock is released, in list order.
        for (int i = 0; i < dispatcher.size(); i++) {
            ((ResultConsumer) dispatcher.get(i)).accept(result);
        }
    }
}
