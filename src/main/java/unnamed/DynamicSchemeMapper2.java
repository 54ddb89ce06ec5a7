/*
 * Exposes MaterialDynamicColors.d as a java.util.function.Function over DynamicScheme. Any other
 * argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper2 implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return MaterialDynamicColors.d((DynamicScheme) obj);
    }
}
