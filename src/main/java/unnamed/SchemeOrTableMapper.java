/*
 * Two-purpose mapper chosen by selector: selector 0 runs MaterialDynamicColors.a2 on a
 * DynamicScheme, and any other value builds an ImmutableTable from its builder.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;

import java.util.function.Function;

public final class SchemeOrTableMapper implements Function {
    public final int selector;

    public SchemeOrTableMapper(int value) {
        this.selector = value;
    }

    @Override
    public final Object apply(Object input) {
        // The input must match the selector: 0 expects a DynamicScheme and everything else an
        // ImmutableTable.Builder, or the cast throws.
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.a2((DynamicScheme) input);
            default:
                return ((ImmutableTable.Builder) input).build();
        }
    }
}
