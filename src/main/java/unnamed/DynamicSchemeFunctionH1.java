/*
 * java.util.function.Function adapter that casts its argument to DynamicScheme and returns
 * MaterialDynamicColors.h1 for it, for code that expects a function.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunctionH1 implements Function {
    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.h1((DynamicScheme) obj);
    }
}
