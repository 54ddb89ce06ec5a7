/*
 * Function adapter that casts its argument to DynamicScheme and returns the result of
 * MaterialDynamicColors.b2 for it.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper5 implements Function {

    @Override
    public final Object apply(Object s) {
        return MaterialDynamicColors.b2((DynamicScheme) s);
    }
}
