/*
 * Updates a SocketClient's connection state from incoming named packets and emits matching events.
 */
package unnamed;

public final class SocketPacketHandler {
    public final SocketClient socket;

    public SocketPacketHandler(SocketClient socket) {
        this.socket = socket;
    }

    public final boolean handlePacket(NamedValue value) {
        // An open packet changes the state only while it is OPENING, and it is then also emitted
        // as a packet below.
        if (this.socket.state == SocketStatus.ConnectionState.OPENING && "open".equals(value.key)) {
            this.socket.state = SocketStatus.ConnectionState.OPEN;
            this.socket.connected = true;
            this.socket.emit("open");
        }
        // A close packet sets the state to CLOSED, emits close and returns false without emitting
        // the packet; the connected flag is left as it was.
        if ("close".equals(value.key)) {
            this.socket.state = SocketStatus.ConnectionState.CLOSED;
            this.socket.emit("close");
            return false;
        }
        this.socket.emit("packet", value);
        return true;
    }
}
