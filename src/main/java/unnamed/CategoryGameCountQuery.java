/*
 * Counts the rows linking games to one category in game_details_and_category_cross_ref, as a
 * function applied to an open SQLite connection. The category id is fixed at construction and
 * bound as the query's only parameter, and the count comes back boxed as an Integer.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class CategoryGameCountQuery implements Function1 {
    public final long categoryId;

    public CategoryGameCountQuery(long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteConnection database = (SQLiteConnection) obj;
            database.getClass();
            SQLiteStatement statement = database.prepare("SELECT count(game_id) FROM game_details_and_category_cross_ref WHERE category_id = ?");
            int count;
            try {
                statement.bindLong(1, this.categoryId);
                boolean hasRow = statement.step();
                // count() without GROUP BY yields one row, so the 0 fallback only guards a step()
                // that finds no row.
                count = 0;
                if (hasRow) {
                    // The long result is narrowed to int, so a count above Integer.MAX_VALUE would
                    // wrap around.
                    count = (int) statement.getLong(0);
                }
            } finally {
                // The statement is closed whether binding or stepping succeeded or threw, and
                // before the count is returned.
                statement.close();
            }
            return count;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so invoke
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
