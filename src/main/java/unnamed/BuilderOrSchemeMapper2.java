/*
 * Acts as a java.util.function.Function with two behaviors chosen by kind. Kind 0 finishes an
 * ImmutableList.Builder into its list, and any other kind maps a DynamicScheme through
 * MaterialDynamicColors.f2.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableList;

import java.util.function.Function;

public final class BuilderOrSchemeMapper2 implements Function {
    public final int kind;

    public BuilderOrSchemeMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // The input must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ImmutableList.Builder builder = (ImmutableList.Builder) o;
                return builder.build();
            default:
                DynamicScheme dynamicScheme = (DynamicScheme) o;
                return MaterialDynamicColors.f2(dynamicScheme);
        }
    }
}
