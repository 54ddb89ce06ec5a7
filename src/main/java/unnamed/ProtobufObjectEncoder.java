/*
 * Object encoder that passes the value, and the context cast to ObjectEncoderContext, to a static
 * method on ProtobufEncoder.Builder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class ProtobufObjectEncoder implements ObjectEncoder {
    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        ProtobufEncoder.Builder.a(obj, (ObjectEncoderContext) obj2);
    }
}
