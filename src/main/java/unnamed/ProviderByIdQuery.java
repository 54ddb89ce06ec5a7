/*
 * Loads one provider row by id over a given SQLiteConnection and maps it to a ProviderEntity, or
 * returns null when no row matches. The statement is prepared, bound, read at most once and closed
 * in finally.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class ProviderByIdQuery implements Function1 {
    public final long providerId;

    public ProviderByIdQuery(long providerId) {
        this.providerId = providerId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM providers WHERE id=?");
        Object result;
        try {
            statement.bindLong(1, providerId);
            // Each column lookup throws if the result lacks that column, before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int translatedNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translatedName");
            int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imageUrl");
            result = null;
            // Only the first row is read and any extra rows are ignored; with no row, result stays
            // null.
            if (statement.step()) {
                long id = statement.getLong(idIndex);
                // SQL NULL in a text column becomes Java null, while id is read as a long with no
                // null check.
                String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                String translatedName = statement.isNull(translatedNameIndex) ? null : statement.getText(translatedNameIndex);
                String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                result = new ProviderEntity(id, name, translatedName, imageUrl);
            }
        } finally {
            // Runs even when binding or a column lookup throws, so the statement is always
            // released.
            statement.close();
        }
        return result;
    }
}
