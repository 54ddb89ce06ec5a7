/*
 * Listener that adds a reset callback and a callback taking a result Event to BaseListener.
 */
package unnamed;

public interface LifecycleListener extends BaseListener {
    void onReset();
    void onResult(Event event);
}
