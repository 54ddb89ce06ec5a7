/*
 * Informs every execution listener of a WorkProcessor that the work with the given id has been
 * executed, always passing false as the second argument. It is a Runnable so the notification can
 * be queued and run later.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerNotifier implements Runnable {
    public final WorkProcessor owner;
    public final WorkGenerationalId value;

    public ListenerNotifier(WorkProcessor processor, WorkGenerationalId workGenerationalId) {
        this.owner = processor;
        this.value = workGenerationalId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WorkProcessor processor = this.owner;
        WorkGenerationalId workGenerationalId = this.value;
        // The listener list is iterated while holding the processor's lock, so code that also
        // takes that lock cannot change the list mid-iteration. Listeners run with the lock held.
        synchronized (processor.lock) {
            Iterator it = ((ArrayList) processor.listeners).iterator();
            while (it.hasNext()) {
                ((ExecutionListener) it.next()).onExecuted(workGenerationalId, false);
            }
        }
    }
}
