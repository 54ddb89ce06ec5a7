/*
 * Returns a boxed Boolean telling whether the HomeItem is a GameOfTheWeek. A null item throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class InstanceOfPredicate implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        HomeItem item = (HomeItem) p1;
        item.getClass();
        return item instanceof HomeItem.GameOfTheWeek;
    }
}
