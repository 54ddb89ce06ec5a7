/*
 * A zero-argument function whose result depends on which constructor ran. The time-source
 * constructor sets mode 0, which returns 0L. The no-argument constructor sets mode 1, which
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.AbstractLongTimeSource;

public final class ConstantValueProvider implements Function0 {
    public final int mode;

    public ConstantValueProvider(AbstractLongTimeSource abstractLongTimeSource) {
        this.mode = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return 0L;
            default:
                return Unit.INSTANCE;
        }
    }

    public ConstantValueProvider() {
        this.mode = 1;
    }
}
