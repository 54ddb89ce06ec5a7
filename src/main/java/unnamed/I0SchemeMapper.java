/*
 * Adapts MaterialDynamicColors.I0 to java.util.function.Function by casting the argument to a
 * DynamicScheme and returning I0's result unchanged.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class I0SchemeMapper implements Function {

    @Override
    public final Object apply(Object o1) {
        DynamicScheme dynamicScheme = (DynamicScheme) o1;
        Object result = MaterialDynamicColors.I0(dynamicScheme);
        return result;
    }
}
