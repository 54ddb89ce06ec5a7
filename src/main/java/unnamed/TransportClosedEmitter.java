/*
 * Handler that ignores its arguments and calls the close callback with the single reason string
 * "transport closed".
 */
package unnamed;

public final class TransportClosedEmitter implements EventEmitterApi.CallHandler {
   public final CloseCallback closeCallback;

   public TransportClosedEmitter(CloseCallback closeCallback) {
      this.closeCallback = closeCallback;
   }

   @Override
   public final void call(Object... args) {
      Object[] closeArgs = new Object[]{"transport closed"};
      this.closeCallback.call(closeArgs);
   }
}
