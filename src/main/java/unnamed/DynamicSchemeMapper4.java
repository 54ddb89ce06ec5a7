/*
 * Adapts MaterialDynamicColors.e2 to a java.util.function.Function over DynamicScheme. Any other
 * argument type fails the cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper4 implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return MaterialDynamicColors.e2((DynamicScheme) obj);
    }
}
