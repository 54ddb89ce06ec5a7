/*
 * Maps its input by kind. Kind 0 builds a Guava ImmutableSetMultimap from the given builder; any
 * other kind passes a DynamicScheme to MaterialDynamicColors.g and returns its result.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSetMultimap;

import java.util.function.Function;

public final class ResultMapper implements Function {

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object it) {
        switch(this.kind) {
            case 0: {
                return ((ImmutableSetMultimap.Builder) it).build();
            }
            default: {
                return MaterialDynamicColors.g((DynamicScheme) it);
            }
        }
    }

}
