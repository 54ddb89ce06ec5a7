/*
 * Builds a StateButtonStyle from a shape made with 8.0f and ColorDefaults.defaultColor in all five
 * colour arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultSpecProvider implements Function0 {
    @Override
    public final Object invoke() {
        long color = ColorDefaults.defaultColor;
        return new StateButtonStyle(ShapeFactory.create(8.0f), color, color, color, color, color, p2a.d);
    }
}
