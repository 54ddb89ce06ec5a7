package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads every category row, ordered by order_id, into a list of entities.
 */
public final class LoadCategoriesQuery implements Function1 {
    public LoadCategoriesQuery() {
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        Boolean bool;
        String str;
        String str2;
        SQLiteConnection database = (SQLiteConnection) obj;
        // Ordering is done in SQL, so the returned list already follows order_id.
        SQLiteStatement query = database.prepare("SELECT * FROM categories ORDER BY order_id");
        try {
            // All column indexes are resolved before reading; a missing column throws here and no
            // partial list is returned.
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
            while (query.step()) {
                long j = query.getLong(columnIndexOrThrow);
                if (query.isNull(columnIndexOrThrow2)) {
                    str = null;
                } else {
                    str = query.getText(columnIndexOrThrow2);
                }
                // Name is read without a null check, unlike the optional text columns around it.
                String text = query.getText(columnIndexOrThrow3);
                if (query.isNull(columnIndexOrThrow4)) {
                    str2 = null;
                } else {
                    str2 = query.getText(columnIndexOrThrow4);
                }
                long j2 = query.getLong(columnIndexOrThrow5);
                long j3 = query.getLong(columnIndexOrThrow6);
                String text2 = query.isNull(columnIndexOrThrow7) ? null : query.getText(columnIndexOrThrow7);
                String text3 = query.isNull(columnIndexOrThrow8) ? null : query.getText(columnIndexOrThrow8);
                // is_live is nullable: null stays null, zero is false, any other value is true;
                // e.g. 2 becomes true.
                Integer valueOf = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf((int) query.getLong(columnIndexOrThrow9));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(valueOf.intValue() != 0);
                }
                String text4 = query.isNull(columnIndexOrThrow10) ? null : query.getText(columnIndexOrThrow10);
                // enabled has no null check; any nonzero value means true.
                if (((int) query.getLong(columnIndexOrThrow11)) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                CategoryEntity categoryEntity = new CategoryEntity(j, str, text, str2, j2, j3, text2, text3, bool, text4, z);
                arrayList.add(categoryEntity);
            }
            return arrayList;
        } finally {
            // The statement is closed even when reading a row or column throws.
            query.close();
        }
    }
}
