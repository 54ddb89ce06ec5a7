/*
 * Holds no state, so one instance can be shared. The argument must be a DynamicScheme or the cast
 * throws ClassCastException, and C1's result is returned unchanged.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Applies MaterialDynamicColors.C1 to a DynamicScheme
public final class DynamicSchemeMapper implements Function {
    @Override
    public final Object apply(Object o) {
        DynamicScheme dynamicScheme = (DynamicScheme) o;
        return MaterialDynamicColors.C1(dynamicScheme);
    }
}
