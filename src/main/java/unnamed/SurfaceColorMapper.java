/*
 * Same adapter shape as PrimaryColorMapper but calls MaterialDynamicColors.k. An input that is not
 * a DynamicScheme throws ClassCastException at the cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SurfaceColorMapper implements Function {
    @Override
    public final Object apply(final Object input) {
        return MaterialDynamicColors.k((DynamicScheme)input);
    }
}
