/*
 * Runs one of two actions, chosen by an integer fixed at construction. Variant 0 reports the first
 * balance of a currency as a selected item to a callback. Any other variant opens a database
 * through a driver and switches that connection to read-only queries before returning it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function0 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public DispatchLambda(Object target, Object argument, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 callback = (Function1) this.target;
                CurrencyCode currencyCode = (CurrencyCode) this.argument;
                // Only the element at index 0 of balances is reported. The cast requires it to be
                // a CurrencyCode.Balance.
                callback.invoke(new com.pelvevan.app.screens.mainmenu.main.balanceoverview.BalanceOverviewAction.ItemSelected((CurrencyCode.Balance) currencyCode.balances.get(0)));
                return Unit.INSTANCE;
            default:
                // The target must be a ConnectionPool.Driver and the argument a String. The
                // argument is passed to the driver's open.
                Database database = ((ConnectionPool.Driver) this.target).open((String) this.argument);
                // Read connections must not modify the database.
                DbExecutor.execute(database, "PRAGMA query_only = 1");
                return database;
        }
    }
}
