/*
 * Function0 whose result depends on kind: kind 0 throws IllegalStateException saying
 * LocalPromotionsStyle is not initialized, and any other kind returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyStyleProvider implements Function0 {
    public final int kind;

    public LazyStyleProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("LocalPromotionsStyle not initialized");
            default:
                return Unit.INSTANCE;
        }
    }
}
