/*
 * Adapts a java.util.function.Function over DynamicScheme by passing the scheme to the static
 * MaterialDynamicColors.i and returning its result.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper3 implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.i((DynamicScheme) obj);
    }
}
