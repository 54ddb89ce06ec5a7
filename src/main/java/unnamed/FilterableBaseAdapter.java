/*
 * Adapter base joining BaseAdapter with Filterable. Subclasses supply every member.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.Filterable;

public abstract class FilterableBaseAdapter extends BaseAdapter implements Filterable {
}
