/*
 * One Function1 with two behaviours chosen by kind. Kind 0 deletes every row of the categories
 * table on the given database. Any other kind turns a navigation node into a built destination or
 * null. Any Throwable is rethrown unwrapped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatabaseOrUnwrapFunction implements Function1 {
    public final int kind;

    public DatabaseOrUnwrapFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    Database database = (Database) obj;
                    database.getClass();
                    SqliteStatement statement = database.compileStatement("DELETE FROM categories");
                    // The statement is closed in finally, even if step throws.
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    NavDestinationNode navDestinationNode = (NavDestinationNode) obj;
                    navDestinationNode.getClass();
                    NavDestinationNode result;
                    // Only a NavDestinationBuilder can produce a result, built with the id from
                    // its own args; any other node yields null.
                    if (navDestinationNode instanceof NavDestinationBuilder) {
                        NavDestinationBuilder builder = (NavDestinationBuilder) navDestinationNode;
                        result = builder.build(builder.args.id);
                    } else {
                        result = null;
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions pass out of invoke, which declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
