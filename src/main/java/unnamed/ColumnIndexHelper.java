/*
 * Finds result-column positions on a SqliteStatement by name, first as given and then wrapped in
 * backticks, with a variant that builds a message listing every available column when the lookup
 * fails. The class also carries a singleton whose controller lifecycle methods do nothing and
 * whose state is always idle. All lookups are static and hold no state.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ColumnIndexHelper implements ResumableController {
    public static final ColumnIndexHelper INSTANCE = new ColumnIndexHelper();

    @Override
    public final void setActive(Boolean bool) {
    }

    /**
     * Always reports the idle state, because none of the lifecycle methods change anything.
     */
    @Override // unnamed.ResumableController
    public final ControllerState getState() {
        return ControllerStateIdle.INSTANCE;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    /**
     * Returns the first column whose name equals str exactly, or else the first equal to the
     * backtick-quoted form; for example, "id" that is not found retries as "`id`". Returns -1 when
     * neither form matches.
     */
    public static final int getColumnIndex(SqliteStatement sqliteStatement, String str) {
        // Dereferences the statement so a null argument fails here with a NullPointerException.
        sqliteStatement.getClass();
        int columnIndex = findColumnIndex(sqliteStatement, str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int columnIndex2 = findColumnIndex(sqliteStatement, "`" + str + "`");
        return columnIndex2 >= 0 ? columnIndex2 : -1;
    }

    /**
     * Linear, case-sensitive scan that returns the lowest matching index or -1; columnName must be
     * non-null because equals is called on it.
     */
    public static final int findColumnIndex(SqliteStatement sqliteStatement, String columnName) {
        sqliteStatement.getClass();
        if (sqliteStatement instanceof AbstractCursor) {
            throw null;
        }
        int columnCount = sqliteStatement.getColumnCount();
        for (int i = 0; i < columnCount; i++) {
            String columnName2 = sqliteStatement.getColumnName(i);
            // The first match wins, so with duplicate column names the earlier index is returned.
            if (columnName.equals(columnName2)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tries the two-form lookup first and only collects column names when both forms miss.
     */
    public static final int getColumnIndexOrThrow(SqliteStatement sqliteStatement, String str) {
        sqliteStatement.getClass();
        int columnIndex = getColumnIndex(sqliteStatement, str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Gathers every column name in index order so the message shows exactly what the statement
        // exposes.
        int columnCount = sqliteStatement.getColumnCount();
        ArrayList arrayList = new ArrayList(columnCount);
        for (int i = 0; i < columnCount; i++) {
            arrayList.add(sqliteStatement.getColumnName(i));
        }
        String columns = CollectionsKt.joinToString$default(arrayList, null, null, null, 0, null, null, 63, null);
        ArgumentErrorFactory.fail(93, "Column '", str, "' does not exist. Available columns: [", columns);
        return 0;
    }
}
