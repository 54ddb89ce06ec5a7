/*
 * An Android Menu with no further members declared.
 */
package unnamed;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
