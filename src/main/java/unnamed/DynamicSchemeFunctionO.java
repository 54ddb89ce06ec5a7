/*
 * java.util.function.Function adapter that casts its argument to DynamicScheme and returns
 * MaterialDynamicColors.O for it, for function-based lookups.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunctionO implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.O((DynamicScheme) obj);
    }
}
