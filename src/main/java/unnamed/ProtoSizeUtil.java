/*
 * Sums the unsigned varint size of value with a, b and c; a value of 300 adds 2 bytes.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

public final class ProtoSizeUtil {
    public static int computeSize(int value, int a, int b, int c) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + a + b + c;
    }
}
