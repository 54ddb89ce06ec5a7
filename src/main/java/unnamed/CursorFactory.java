/*
 * Acts as a four-argument cursor factory: each call wraps the compiled query in a QueryProgram,
 * passes it to the binder, and then returns a plain SQLiteCursor over the same driver, table
 * string and query.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

import kotlin.jvm.functions.Function4;

public final class CursorFactory implements Function4 {
    public final QueryBinder listener;

    public CursorFactory(QueryBinder queryBinder) {
        this.listener = queryBinder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        SQLiteCursorDriver cursorDriver = (SQLiteCursorDriver) obj2;
        String str = (String) obj3;
        SQLiteQuery query = (SQLiteQuery) obj4;
        // requireNonNull throws NullPointerException for a null query before the binder is ever
        // called.
        QueryProgram program = new QueryProgram(Objects.requireNonNull(query));
        this.listener.bind(program);
        // The binder runs before the cursor is built, so whatever it does to the program is in
        // place before any rows are read.
        return new SQLiteCursor(cursorDriver, str, query);
    }
}
