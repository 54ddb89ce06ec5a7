/*
 * Ignores its argument and marks the given ErrorState as failed by setting its failed field to
 * true, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetErrorFlagOnIOException implements Function1 {
    public final ErrorState owner;

    public SetErrorFlagOnIOException(ErrorState errorState) {
        this.owner = errorState;
    }

    @Override
    public final Object invoke(Object obj) {
        this.owner.failed = true;
        return Unit.INSTANCE;
    }
}
