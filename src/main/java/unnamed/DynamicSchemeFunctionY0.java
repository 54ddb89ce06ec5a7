/*
 * java.util.function.Function adapter that casts its argument to DynamicScheme and returns
 * MaterialDynamicColors.Y0 for it, for code that expects a function.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunctionY0 implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.Y0((DynamicScheme) obj);
    }
}
