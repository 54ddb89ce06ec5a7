/*
 * Timer task that, on each run, calls onReset on every listener in the owner's listener list, on
 * whichever thread runs the task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TimerTask;

public final class TaskTimerTask extends TimerTask {
    public final TaskRegistry owner;

    public TaskTimerTask(TaskRegistry taskRegistry) {
        super();
        this.owner = taskRegistry;
    }

    @Override
    public final void run() {
        for (LifecycleListener onReset : (ArrayList<LifecycleListener>) owner.listeners) {
            onReset.onReset();
        }
    }
}
