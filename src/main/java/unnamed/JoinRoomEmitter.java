/*
 * Event handler that, whenever called, emits a join event for its fixed room on the client's
 * socket and ignores the call arguments.
 */
package unnamed;

public final class JoinRoomEmitter implements EventEmitterApi.CallHandler {
   public final WebSocketTopicClient client;
   public final String room;

   public JoinRoomEmitter(WebSocketTopicClient client, String room) {
      this.client = client;
      this.room = room;
   }

   @Override
   public final void call(Object[] args) {
      this.client.getSocket().emit("join", this.room);
   }
}
