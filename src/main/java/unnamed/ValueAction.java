/*
 * When invoked, passes the game details fixed at construction to onResult. The same object is
 * delivered on every call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueAction implements Function0 {
    public final Function1 onResult;
    public final HomeItem.GameDetailsWithFavorites value;

    public ValueAction(Function1 onResult, HomeItem.GameDetailsWithFavorites gameDetails) {
        this.onResult = onResult;
        this.value = gameDetails;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onResult.invoke(this.value);
        return Unit.INSTANCE;
    }
}
