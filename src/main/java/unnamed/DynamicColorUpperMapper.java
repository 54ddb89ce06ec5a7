/*
 * Adapts MaterialDynamicColors.D0 to java.util.function.Function, casting the input to a
 * DynamicScheme and returning what D0 yields.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorUpperMapper implements Function {
    @Override public final Object apply(Object input) {
        return MaterialDynamicColors.D0((DynamicScheme) input);
    }
}
