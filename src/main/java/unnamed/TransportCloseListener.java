/*
 * Event handler that ignores its arguments and reports the reason "transport close", with a null
 * second argument, to the SocketQueue.
 */
package unnamed;

public final class TransportCloseListener implements EventEmitterApi.CallHandler {
    public final SocketQueue logger;

    public TransportCloseListener(SocketQueue socketQueue) {
        this.logger = socketQueue;
    }

    @Override
    public final void call(Object... args) {
        this.logger.onClose("transport close", null);
    }
}
