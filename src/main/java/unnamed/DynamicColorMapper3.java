/*
 * Function adapter that casts its argument to DynamicScheme and returns the result of
 * MaterialDynamicColors.M0 for it.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper3 implements Function {
    @Override
    public final Object apply(Object x) {
        return MaterialDynamicColors.M0((DynamicScheme) x);
    }
}
