/*
 * A protobuf message that writes itself to a CodedOutputStream, reports its encoded size and makes
 * a builder.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

public interface ProtoMessage extends ProtoMessageOrBuilder {
    void writeTo(CodedOutputStream s);

    int getSerializedSize();

    androidx.datastore.preferences.protobuf.n.a newBuilderForType();
}
