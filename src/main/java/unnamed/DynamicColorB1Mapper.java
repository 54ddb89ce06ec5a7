/*
 * Adapts MaterialDynamicColors.B1 to java.util.function.Function, casting the input to a
 * DynamicScheme and returning what B1 yields.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorB1Mapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.B1((DynamicScheme) obj);
    }
}
