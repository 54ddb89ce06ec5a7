/*
 * Callback that removes already-sent entries from the head of the socket queue's pending list. It
 * then reports drain if nothing is left, or starts another drain pass otherwise.
 */
package unnamed;

import java.util.LinkedList;

public final class QueueDrainListener implements EventEmitterApi.CallHandler {
    public final SocketQueue emitter;

    public QueueDrainListener(SocketQueue s) {
        this.emitter = s;
    }

    @Override
    public final void call(Object... args) {
        SocketQueue socketQueue = this.emitter;
        LinkedList<NamedValue> socketQueue2 = socketQueue.pending;
        // pendingCount sets how many head entries are removed: with 3 pending and a count of 2,
        // two polls leave one entry, so drainAgain runs.
        for (int i = 0; i < socketQueue.pendingCount; i++) {
            socketQueue2.poll();
        }
        socketQueue.pendingCount = 0;
        if (socketQueue2.size() == 0) {
            socketQueue.report("drain");
        } else {
            socketQueue.drainAgain();
        }
    }
}
