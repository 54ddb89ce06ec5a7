/*
 * Adapts MaterialDynamicColors.E into a java.util.function.Function by casting each argument to
 * DynamicScheme and returning E's result.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.E((DynamicScheme) obj);
    }
}
