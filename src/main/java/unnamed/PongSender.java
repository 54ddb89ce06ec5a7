/*
 * Runnable that queues a message named pong with a null value on the captured socket queue each
 * time it runs.
 */
package unnamed;

public final class PongSender implements Runnable {

    public final SocketQueue client;

    public PongSender(SocketQueue client) {
        this.client = client;
    }

    @Override
    public final void run() {
        SocketQueue queue = this.client;
        queue.getClass();
        queue.send(new NamedValue<>("pong", null));
    }
}
