/*
 * Reads every row of favorite_game_ids on the given connection and returns the game_id values, in
 * the order the statement yields them, as a list of FavoriteGameId.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class FavoriteGamesLoader implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection db = (SQLiteConnection) connection;
        SQLiteStatement statement = db.prepare("SELECT * FROM favorite_game_ids");
        try {
            // The column index is resolved once, before stepping. A missing game_id column throws,
            // and the finally block still closes the statement.
            int gameIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_id");
            ArrayList gameIds = new ArrayList();
            while (statement.step()) {
                gameIds.add(new FavoriteGameId(statement.getLong(gameIdColumn)));
            }
            return gameIds;
        } finally {
            statement.close();
        }
    }
}
