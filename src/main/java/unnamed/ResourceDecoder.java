/*
 * Contract for decoding a T into a DecodedResource of Z, guarded by canHandle.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean canHandle(T t, LoadOptions loadOptions) throws IOException;

    DecodedResource<Z> decode(T t, int i, int j, LoadOptions loadOptions) throws IOException;
}
