/*
 * Chooses its behaviour from kind when invoked. Kind 0 treats the target as an InvalidationTracker
 * and returns a Boolean from its database state; every other kind treats the target as a
 * Function0, runs it and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionOrRunAction implements Function0 {
    public final int kind;
    public final Object target;

    public ConditionOrRunAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ConnectionHolder connectionHolder = ((InvalidationTracker) obj).database;
                // True when the connection is closed or a transaction is open; an open connection
                // with no transaction gives false.
                return !connectionHolder.isOpen() || connectionHolder.inTransaction();
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
