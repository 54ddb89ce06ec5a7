/*
 * Writes each element of an array of any component type through a wrapped element writer, in index
 * order.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayElementWriter extends ParameterWriter<Object> {
    public final ParameterWriter elementWriter;

    public ArrayElementWriter(ParameterWriter parameterWriter) {
        this.elementWriter = parameterWriter;
    }

    @Override
    public final void apply(RequestAssembler requestAssembler, Object obj) {
        // A null array writes nothing, and an empty one makes no calls.
        if (obj != null) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                this.elementWriter.apply(requestAssembler, Array.get(obj, i));
            }
        }
    }
}
