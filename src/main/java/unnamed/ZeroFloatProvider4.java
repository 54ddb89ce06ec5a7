/*
 * Zero-argument function that returns 0f on every call; INSTANCE is one shared copy created with
 * arity 0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroFloatProvider4 extends Lambda<Float> implements Function0<Float> {
    public static final ZeroFloatProvider4 INSTANCE = new ZeroFloatProvider4(0);

    public ZeroFloatProvider4(int arity) {
        super(arity);
    }

    @Override
    public final Float invoke() {
        return Float.valueOf(0.0f);
    }
}
