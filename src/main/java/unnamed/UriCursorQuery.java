/*
 * Single-method abstraction that runs a query for a Uri and returns a Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface UriCursorQuery {
    public abstract Cursor query(Uri uri);
}
