/*
 * Maps one object according to mode. Mode 0 finishes an ImmutableMap builder, and any other mode
 * passes a DynamicScheme to MaterialDynamicColors.V1.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableMap;

import java.util.function.Function;

public final class BuilderOrSchemeMapper implements Function {
    public final int mode;

    public BuilderOrSchemeMapper(int i) {
        this.mode = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                // buildOrThrow throws IllegalArgumentException if the builder holds a duplicate
                // key.
                return ((ImmutableMap.Builder) obj).buildOrThrow();
            default:
                return MaterialDynamicColors.V1((DynamicScheme) obj);
        }
    }
}
