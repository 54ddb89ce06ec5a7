/*
 * Function that takes a DynamicScheme and returns the result of MaterialDynamicColors.L for it.
 * Other argument types throw ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorFunctionL implements Function {
    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.L((DynamicScheme)scheme);
    }
}
