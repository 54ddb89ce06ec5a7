/*
 * Wraps a fresh ArrayList copy of the given list, treating null as empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CopiedList<T> {
   public final ArrayList items;

   public CopiedList(List<T> items) {
      List safeCopy = items == null ? new ArrayList(0) : items;
      this.items = new ArrayList(safeCopy);
   }
}
