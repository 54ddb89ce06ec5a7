package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin Function0 that returns Unit (no operation).
 */
public final class UnitFunction implements Function0 {

    /**
     * Returns Unit.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
