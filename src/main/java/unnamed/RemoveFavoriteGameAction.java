/*
 * When applied to a Database, deletes the favorite_game_ids row for the captured game id and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveFavoriteGameAction implements Function1 {
    public final long gameId;

    public RemoveFavoriteGameAction(long gameId) {
        this.gameId = gameId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Database db = (Database) obj;
            Intrinsics.checkNotNullParameter(db, "db");
            // The id is bound as a statement parameter instead of being placed in the SQL text.
            SqliteStatement compileStatement = db.compileStatement("DELETE FROM favorite_game_ids WHERE game_id=?");
            try {
                compileStatement.bindLong(1, this.gameId);
                // A single step runs the DELETE; if no row matches, nothing is removed and no
                // error arises from the SQL.
                compileStatement.step();
                return Unit.INSTANCE;
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                compileStatement.close();
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or unchecked, keeps its own type, so callers see the
            // exception the database raised.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat any throwable as unchecked, so this
        // method only ever throws and never returns.
        throw (T) thrown;
    }
}
