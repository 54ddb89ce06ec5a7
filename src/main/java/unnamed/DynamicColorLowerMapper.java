/*
 * Adapts MaterialDynamicColors.d0 to java.util.function.Function, casting the input to a
 * DynamicScheme and returning what d0 yields.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorLowerMapper implements Function {
    @Override public final Object apply(Object input) {
        return MaterialDynamicColors.d0((DynamicScheme) input);
    }
}
