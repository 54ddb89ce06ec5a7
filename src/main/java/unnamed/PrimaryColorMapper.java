/*
 * Adapts MaterialDynamicColors.l to java.util.function.Function. The input must be a
 * DynamicScheme, otherwise the cast throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class PrimaryColorMapper implements Function {
    @Override
    public final Object apply(final Object input) {
        return MaterialDynamicColors.l((DynamicScheme)input);
    }
}
