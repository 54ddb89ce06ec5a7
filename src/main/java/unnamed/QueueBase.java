/*
 * Base for holders built on one shared object field whose type the constructor kind chooses;
 * subclasses supply bind, clear, push and take.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class QueueBase {
    public final Object queue;

    // Kind 1 holds a boolean state, any other kind a queue of at most 20 entries
    public QueueBase(int i) {
        switch (i) {
            case 1:
                this.queue = SnapshotState.create(Boolean.FALSE);
                return;
            default:
                this.queue = new ArrayDeque(20);
                return;
        }
    }

    /**
     * Only valid for the deque kind; on kind 1 the cast throws ClassCastException. Once 20 entries
     * are queued, a 21st add is dropped without notice.
     */
    public void add(Performable performable) {
        ArrayDeque arrayDeque = (ArrayDeque) this.queue;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(performable);
        }
    }

    public abstract void bind(BindTarget bindTarget);

    public abstract void clear();

    public abstract void push(Object obj);

    public abstract Object take();
}
