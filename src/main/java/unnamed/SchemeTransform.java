/*
 * Function whose behavior is fixed by mode. Mode 0 copies a SetMultimap into an
 * ImmutableSetMultimap; any other value passes a DynamicScheme to MaterialDynamicColors.Z and
 * returns its result. The input must match the chosen mode's type or the cast fails.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.SetMultimap;

import java.util.function.Function;

public final class SchemeTransform implements Function {
    public final int mode;

    public SchemeTransform(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ImmutableSetMultimap.copyOf((SetMultimap) obj);
            default:
                return MaterialDynamicColors.Z((DynamicScheme) obj);
        }
    }
}
