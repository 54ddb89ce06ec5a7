/*
 * Function that casts its argument to DynamicScheme and returns MaterialDynamicColors.v0 for it
 * unchanged; an argument of another type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapperD implements Function {
    @Override
    public final Object apply(Object obj) {
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        return MaterialDynamicColors.v0(dynamicScheme);
    }
}
