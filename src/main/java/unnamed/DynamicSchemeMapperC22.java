package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Casts its input to a DynamicScheme and returns MaterialDynamicColors.c2 for it. Any other input
 * type throws ClassCastException.
 */
public final class DynamicSchemeMapperC22 implements Function {

    @Override
    public final Object apply(final Object p0) {
        return MaterialDynamicColors.c2((DynamicScheme) p0);
    }
}
