/*
 * Wires a SocketClient to an EventEmitter. The constructor subscribes handlers for open, packet,
 * error and close, and records each subscription as a ListenerHandle in this list, in that order,
 * so the list holds one handle per registration.
 */
package unnamed;

import java.util.LinkedList;

public final class SocketEventHandlers extends LinkedList<SubscriptionHandle> {
    public final SocketClient transport;

    /**
     * Open logs and sends a PacketPayload built with 0 through the client. Packet forwards the
     * first argument to SocketClient.handlePacket. Error is dropped while the client is connected
     * and is otherwise forwarded in a new one-element array. Close passes the first argument as
     * the reason, or null when the event has none.
     */
    public SocketEventHandlers(final SocketClient socketClient, EventEmitter eventEmitter) {
        this.transport = socketClient;
        EventEmitterApi.CallHandler callHandler = new EventEmitterApi.CallHandler() {
            @Override // unnamed.EventEmitterApi.CallHandler
            public final void call(Object... objArr) {
                SocketClient client = SocketEventHandlers.this.transport;
                SocketClient.logger.fine("transport is open - connecting");
                client.sendPacket(new PacketPayload<>(0));
            }
        };
        eventEmitter.on("open", callHandler);
        add(new ListenerHandle(eventEmitter, "open", callHandler));
        EventEmitterApi.CallHandler callHandler2 = new EventEmitterApi.CallHandler() {
            @Override // unnamed.EventEmitterApi.CallHandler
            public final void call(Object... objArr) {
                // The packet and error handlers read objArr[0], so those events must carry at
                // least one argument or an ArrayIndexOutOfBoundsException is thrown.
                SocketClient.handlePacket(SocketEventHandlers.this.transport, (PacketPayload) objArr[0]);
            }
        };
        eventEmitter.on("packet", callHandler2);
        add(new ListenerHandle(eventEmitter, "packet", callHandler2));
        EventEmitterApi.CallHandler callHandler3 = new EventEmitterApi.CallHandler() {
            @Override // unnamed.EventEmitterApi.CallHandler
            public final void call(Object... objArr) {
                if (SocketEventHandlers.this.transport.connected) {
                    return;
                }
                SocketClient.handleError(SocketEventHandlers.this.transport, new Object[]{objArr[0]});
            }
        };
        eventEmitter.on("error", callHandler3);
        add(new ListenerHandle(eventEmitter, "error", callHandler3));
        EventEmitterApi.CallHandler callHandler4 = new EventEmitterApi.CallHandler() {
            @Override // unnamed.EventEmitterApi.CallHandler
            public final void call(Object... objArr) {
                SocketEventHandlers.this.transport.handleClose(objArr.length > 0 ? (String) objArr[0] : null);
            }
        };
        eventEmitter.on("close", callHandler4);
        add(new ListenerHandle(eventEmitter, "close", callHandler4));
    }
}
