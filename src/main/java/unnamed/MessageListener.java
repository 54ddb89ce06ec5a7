/*
 * Receives incoming socket payloads for its EventEmitter and feeds each one to that emitter's
 * decoder, routing by payload type.
 */
package unnamed;

import io.socket.parser.DecodingException;

public final class MessageListener implements EventEmitterApi.CallHandler {
    public final EventEmitter owner;

    public MessageListener(EventEmitter eventEmitter) {
        this.owner = eventEmitter;
    }

    @Override
    public final void call(Object... args) {
        PacketParser.Decoder decoder = this.owner.decoder;
        // Only the first argument is read; an empty call throws ArrayIndexOutOfBoundsException.
        Object obj = args[0];
        try {
            // Payloads that are neither String nor byte[] are silently ignored.
            if (obj instanceof String) {
                decoder.addText((String) obj);
            } else if (obj instanceof byte[]) {
                decoder.addBinary((byte[]) obj);
            }
        } catch (DecodingException e) {
            // Decoding failures are logged at fine level and swallowed; other exceptions
            // propagate.
            EventEmitter.logger.fine("error while decoding the packet: " + e.getMessage());
        }
    }
}
