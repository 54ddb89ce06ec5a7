package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 lambda that passes a database and an action to the scope's handler.
 */
public final class ScopeActionConsumer implements Function1 {

    public final ActionScope scope;
    public final ProviderEntity action;

    public ScopeActionConsumer(ActionScope scopeKey, ProviderEntity actionKey) {
        this.scope = scopeKey;
        this.action = actionKey;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Database, or the cast throws ClassCastException. The action is
        // fixed at construction.
        Database db = (Database) value;
        this.scope.handler.handle(db, this.action);
        return Unit.INSTANCE;
    }
}
