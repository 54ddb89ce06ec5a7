/*
 * Exposes MaterialDynamicColors.d2 as a java.util.function.Function over DynamicScheme; any other
 * argument type makes the cast throw ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper4 implements Function {
    public DynamicColorMapper4() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return MaterialDynamicColors.d2((DynamicScheme) obj);
    }
}
