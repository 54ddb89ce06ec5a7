/*
 * Adapts MaterialDynamicColors.a1 to a java.util.function.Function: each DynamicScheme passed in
 * goes to that accessor, and its result is returned.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class AccentColorSchemeMapper implements Function {
    @Override
    public final Object apply(Object dynamicScheme) {
        return MaterialDynamicColors.a1((DynamicScheme) dynamicScheme);
    }
}
