/*
 * A one-argument lambda whose type chooses between two jobs. Type 0 tells the owner's tracker that
 * the captured table set was invalidated for the given Database. Any other value reacts to a
 * SyncState by launching a sync coroutine.
 */
package unnamed;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateCollector3 implements Function1 {

    public final int type;
    public final Object owner;
    public final Object payload;

    public StateCollector3(Object obj, Object obj2, int i) {
        this.type = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                TableObserverHost observerHost = (TableObserverHost) this.owner;
                LinkedHashSet linkedHashSet = (LinkedHashSet) this.payload;
                Database _database = (Database) obj;
                _database.getClass();
                // The captured LinkedHashSet is passed along with the database on every call.
                observerHost.tracker.notifyInvalidated(_database, linkedHashSet);
                return Unit.INSTANCE;
            default:
                ContextHolder contextHolder = (ContextHolder) this.owner;
                LazyListController lazyListController = (LazyListController) this.payload;
                SyncState syncState = (SyncState) obj;
                syncState.getClass();
                Unit unit = null;
                // Only SyncState.Requested launches ScheduleSyncLambda for the captured controller
                // in contextHolder. Any other state goes to Assertions.unreachable, and if that
                // returns, the lambda returns null instead of Unit.
                if (syncState.equals(SyncState.Requested.INSTANCE)) {
                    CoroutineBuilders.launch(contextHolder, null, null, new ScheduleSyncLambda(lazyListController, null), 3);
                    unit = Unit.INSTANCE;
                } else {
                    Assertions.unreachable();
                }
                return unit;
        }
    }
}
