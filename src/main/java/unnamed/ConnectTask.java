/*
 * Runnable that starts opening a SocketClient's engine unless the client is closed or the engine
 * is already connecting, and sends a connect packet at once if the engine reports it is already
 * open.
 */
package unnamed;

public final class ConnectTask implements Runnable {
    public final SocketClient transport;

    public ConnectTask(SocketClient socketClient) {
        this.transport = socketClient;
    }

    @Override
    public final void run() {
        SocketClient socketClient = this.transport;
        // A closed client is left alone, so a queued task run after closing has no effect.
        if (socketClient.closed) {
            return;
        }
        if (!socketClient.engine.connecting) {
            // The open handler is created on the first run only and kept on the client for later
            // runs.
            if (socketClient.openHandler == null) {
                socketClient.openHandler = new OpenHandler(socketClient, socketClient.engine);
            }
            EventEmitter eventEmitter = this.transport.engine;
            eventEmitter.getClass();
            EventLoop.exec(new OpenTask(eventEmitter, null));
            // The packet with value 0 is sent here only when the engine is already OPEN right
            // after the open task was queued.
            if (EventEmitter.ReadyState.OPEN == this.transport.engine.readyState) {
                SocketClient.logger.fine("transport is open - connecting");
                this.transport.send(new PacketPayload<>(0));
            }
        }
    }
}
