/*
 * Wraps one static MaterialDynamicColors call as a Function that casts its input to DynamicScheme
 * and returns the result unchanged.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunctionA implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.q((DynamicScheme) obj);
    }
}
