/*
 * Shuts down a socket client. When it is connected, it logs the namespace at FINE level and sends
 * a packet built with 1, and then it always calls destroy.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class DisconnectTask implements Runnable {
    public final SocketClient socketClient;

    public DisconnectTask(final SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public final void run() {

        if (this.socketClient.connected) {

            if (SocketClient.logger.isLoggable(Level.FINE)) {

                final Logger logger = SocketClient.logger;
                final StringBuilder sb = new StringBuilder();

                sb.append("performing disconnect (");
                sb.append(this.socketClient.namespace);
                sb.append(")");
                logger.fine(sb.toString());
            }

            this.socketClient.sendPacket(new PacketPayload<>(1));
        }

        this.socketClient.destroy();

        // connected is read again after destroy, so onClose runs only if the flag is still true at
        // that later point.
        if (this.socketClient.connected) {

            this.socketClient.onClose("io client disconnect");
        }

    }
}
