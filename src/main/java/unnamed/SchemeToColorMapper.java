/*
 * Exposes MaterialDynamicColors.k0 as a java.util.function.Function over DynamicScheme; any other
 * argument type makes the cast throw ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeToColorMapper implements Function {
    public SchemeToColorMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return MaterialDynamicColors.k0((DynamicScheme) obj);
    }
}
