/*
 * Opens the first pending transport of a SocketQueue. With none pending, it posts a
 * NoTransportErrorRunnable through Scheduler.postError and stops. Otherwise it marks the queue
 * OPENING, creates the transport by name, announces the opening and posts a TransportOpenTask for
 * it.
 */
package unnamed;

import java.util.ArrayList;

public final class TransportOpenRunnable implements Runnable {
    public final SocketQueue owner;

    public TransportOpenRunnable(EventEmitter.Options observable) {
        // The argument is cast to SocketQueue, so any other EventEmitter.Options throws
        // ClassCastException here.
        this.owner = (SocketQueue) observable;
    }

    @Override public final void run() {
        SocketQueue socketQueue = this.owner;
        socketQueue.getClass();
        ArrayList list = socketQueue.pendingTransports;
        if (list.size() == 0) {
            Scheduler.postError(new NoTransportErrorRunnable(socketQueue));
            return;
        }
        // Only index 0 is tried, and the list itself is not changed.
        String transportName = (String) list.get(0);
        // The state is set before createTransport and notifyOpening run, so both of them see
        // OPENING.
        socketQueue.state = SocketQueue.ReadyState.OPENING;
        EngineIO6 transport = socketQueue.createTransport(transportName);
        SocketQueue.notifyOpening(socketQueue, transport);
        Scheduler.post(new TransportOpenTask(transport));
    }
}
