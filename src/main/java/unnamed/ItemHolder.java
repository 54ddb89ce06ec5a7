/*
 * Wraps one raw ArrayList that is created empty; the reference is final, but the list's contents
 * can still change.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder{

	public final ArrayList items;

	public ItemHolder() {

        this.items = new ArrayList();

    }

}
