/*
 * Contract to start, pause and clear a task and query its state.
 */
package unnamed;

public interface TaskController {

    boolean isStarted();

    void start();

    void clear();

    boolean isComplete();

    boolean isRunning();

    void pause();

}
