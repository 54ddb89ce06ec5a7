/*
 * Adapts MaterialDynamicColors.R0 to a java.util.function.Function: the input is cast to
 * DynamicScheme and R0's result for it is returned. Input of any other type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.R0((DynamicScheme) obj);
    }
}
