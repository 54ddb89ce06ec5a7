package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class FavoriteGamesLoader implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        // Each row's game_id becomes one FavoriteGameId, in cursor order; an empty table gives an
        // empty list.
        Database db = (Database) connection;
        Cursor query = db.query("SELECT * FROM favorite_game_ids");
        try {
            int columnIndexOrThrow = ColumnIndexHelper.getColumnIndexOrThrow(query, "game_id");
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
