package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class FavoriteGamesLoader implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        // Each row's game_id becomes one FavoriteGameId, in cursor order; an empty table gives an
        // empty list.
        SQLiteConnection db = (SQLiteConnection) connection;
        SQLiteStatement query = db.prepare("SELECT * FROM favorite_game_ids");
        try {
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(query, "game_id");
            ArrayList arrayList = new ArrayList();
            while (query.step()) {
                arrayList.add(new FavoriteGameId(query.getLong(columnIndexOrThrow)));
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
