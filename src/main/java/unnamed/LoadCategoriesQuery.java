/*
 * Query function that takes a SQLiteConnection, reads every row of the categories table sorted by
 * order_id, and maps each row into a CategoryEntity. Column positions are resolved once by name
 * before the loop. Nullable text columns become null fields, and integer flags become booleans.
 * The prepared statement is closed in a finally block whether the mapping succeeds or throws.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class LoadCategoriesQuery implements Function1 {
    public LoadCategoriesQuery() {
    }

    @Override
    public final Object invoke(Object obj) {
        boolean enabled;
        Boolean isLive;
        String type;
        String bannerUrl;
        SQLiteConnection database = (SQLiteConnection) obj;
        // ORDER BY order_id fixes the list order. Rows that share an order_id have no defined
        // order among themselves.
        SQLiteStatement query = database.prepare("SELECT * FROM categories ORDER BY order_id");
        try {
            // Each lookup throws if its column is missing, before any row is read, so a schema
            // mismatch fails before any partial list is built.
            int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "banner_url");
            int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "order_id");
            int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "games_count");
            int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "image_url");
            int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "mobile_image_url");
            int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "is_live");
            int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "display_sections");
            int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "enabled");
            ArrayList arrayList = new ArrayList();
            // step advances one row and returns false after the last one. An empty table yields an
            // empty list.
            while (query.step()) {
                long id = query.getLong(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    type = null;
                } else {
                    type = query.getText(columnIndexOrThrow2);
                }
                String name = query.getText(columnIndexOrThrow3);
                if (query.isNull(columnIndexOrThrow4)) {
                    bannerUrl = null;
                } else {
                    bannerUrl = query.getText(columnIndexOrThrow4);
                }
                long orderId = query.getLong(columnIndexOrThrow5);
                long gamesCount = query.getLong(columnIndexOrThrow6);
                String imageUrl = query.isNull(columnIndexOrThrow7) ? null : query.getText(columnIndexOrThrow7);
                String mobileImageUrl = query.isNull(columnIndexOrThrow8) ? null : query.getText(columnIndexOrThrow8);
                // is_live keeps three states: SQL NULL gives null, 0 gives false, and any other
                // value such as 1 or 2 gives true.
                Integer liveFlag = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf((int) query.getLong(columnIndexOrThrow9));
                if (liveFlag == null) {
                    isLive = null;
                } else {
                    isLive = Boolean.valueOf(liveFlag.intValue() != 0);
                }
                String displaySections = query.isNull(columnIndexOrThrow10) ? null : query.getText(columnIndexOrThrow10);
                // enabled has no null branch. Any nonzero value is true, so 1 is true and 0 is
                // false.
                if (((int) query.getLong(columnIndexOrThrow11)) != 0) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                CategoryEntity categoryEntity = new CategoryEntity(id, type, name, bannerUrl, orderId, gamesCount, imageUrl, mobileImageUrl, isLive, displaySections, enabled);
                arrayList.add(categoryEntity);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
