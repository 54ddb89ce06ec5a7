/*
 * Supplies a config and an executor; the defaults build a dispatcher from that executor and run
 * runnables on it.
 */
package unnamed;

public interface Dispatchable {
    DispatcherConfig getConfig();

    TaskExecutor getExecutor();

    default TaskDispatcher getDispatcher() {
        return TaskDispatchers.from(getExecutor());
    }

    default void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
