/*
 * Wraps one static MaterialDynamicColors call as a Function; the input must be a DynamicScheme or
 * the cast fails.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunctionD implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.l0((DynamicScheme) obj);
    }
}
