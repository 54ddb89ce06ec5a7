/*
 * Maps a DynamicScheme to the value of MaterialDynamicColors.x0 for it; any input that is not a
 * DynamicScheme throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeOnSurfaceMapper implements Function {
    @Override
    public final Object apply(Object input) {
        return MaterialDynamicColors.x0((DynamicScheme) input);
    }
}
