/*
 * Wraps one static MaterialDynamicColors call as a Function, casting the input to DynamicScheme
 * and returning that call's result as it is.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunctionC implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.d1((DynamicScheme) obj);
    }
}
