/*
 * A one-argument function. Kind 0 negates an Integer, so 5 becomes -5; any other kind returns the
 * id of a Category.Item.
 */
package unnamed;

import com.pelvevan.casino.domain.model.Category;

import kotlin.jvm.functions.Function1;

public final class IntNegateOrCategoryIdFunction implements Function1 {
    public final int kind;

    public IntNegateOrCategoryIdFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                return Integer.valueOf(-((Integer) p1).intValue());
            default:
                Category.Item it = (Category.Item) p1;
                // getClass() makes a null item throw NullPointerException before its id is read.
                it.getClass();
                return it.id;
        }
    }
}
