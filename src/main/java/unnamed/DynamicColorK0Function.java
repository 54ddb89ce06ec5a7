/*
 * Function adapter that takes a DynamicScheme and returns MaterialDynamicColors.K0 for it; any
 * other argument fails the cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorK0Function implements Function {
    @Override
    public final Object apply(Object it) {
        return MaterialDynamicColors.K0((DynamicScheme) it);
    }
}
