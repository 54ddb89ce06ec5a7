/*
 * Reads the game ids linked to one category from the category cross-reference table as a Function1
 * that Room can run on a SQLiteConnection.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CategoryGameIdsQuery implements Function1 {
    public final long categoryId;
    public final int limit;

    public CategoryGameIdsQuery(long categoryId, int limit) {
        this.categoryId = categoryId;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long categoryId = this.categoryId;
            int limit = this.limit;
            SQLiteConnection database = (SQLiteConnection) obj;
            database.getClass();
            // Rows come back in ascending cross-reference id order, so the same category and limit
            // give the same ids each time.
            SQLiteStatement statement = database.prepare("SELECT game_id FROM game_details_and_category_cross_ref WHERE category_id = ? ORDER BY id limit ?");
            ArrayList<Long> list;
            try {
                statement.bindLong(1, categoryId);
                // The limit is bound as a long; with limit 5, a category with 12 links yields its
                // first 5 game ids.
                statement.bindLong(2, limit);
                list = new ArrayList<>();
                // Each step advances one row, and column 0 is game_id; a category with no rows
                // gives an empty list rather than null.
                while (statement.step()) {
                    list.add(Long.valueOf(statement.getLong(0)));
                }
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statement.close();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
