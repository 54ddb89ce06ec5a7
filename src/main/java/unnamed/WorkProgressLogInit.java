/*
 * A static initializer creates a log tag for WorkProgressUpdater when the class loads.
 */
package unnamed;

public final class WorkProgressLogInit {
    static {
        final String INIT_TAG = Logger3.createLogTag("WorkProgressUpdater");
    }
}
