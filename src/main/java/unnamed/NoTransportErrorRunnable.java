/*
 * Emits an "error" event on the given SocketQueue, carrying an EngineIOException that reports no
 * available transports; TransportOpenRunnable posts it when the pending list is empty.
 */
package unnamed;

import io.socket.engineio.client.EngineIOException;

public final class NoTransportErrorRunnable implements Runnable {
    public final SocketQueue owner;

    public NoTransportErrorRunnable(SocketQueue socketQueue) {
        this.owner = socketQueue;
    }

    @Override public final void run() {
        Object[] objArr = {new EngineIOException("No transports available")};
        this.owner.emit("error", objArr);
    }
}
