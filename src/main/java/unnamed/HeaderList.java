/*
 * Holds an ordered list of headers. addHeader replaces the first header whose name matches
 * ignoring case, or else appends. clone gives the copy its own list.
 */
package unnamed;

import java.util.ArrayList;

public final class HeaderList implements Cloneable {
   /**
    * Starts with room for 16 headers; the list grows past that as needed.
    */
   public ArrayList headers = new ArrayList(16);

   // Replaces a header with the same name (case-insensitive), otherwise appends it.
   public final void addHeader(Header header) {
      // A null header is ignored.
      if (header == null) {
         return;
      }

      int index = 0;
      ArrayList list;
      while (true) {
         int size = this.headers.size();
         list = this.headers;
         if (index >= size) {
            break;
         }

         if (((Header)list.get(index)).getName().equalsIgnoreCase(header.getName())) {
            this.headers.set(index, header);
            return;
         }

         index++;
      }

      // A new name goes at the end, while a replaced header keeps its old index. For example,
      // adding "content-type" over "Content-Type" at index 2 leaves it at index 2.
      list.add(header);
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      HeaderList copy = (HeaderList)super.clone();
      // super.clone is shallow, so without a new list both objects would share and change one
      // list. The Header objects themselves are still shared.
      copy.headers = new ArrayList(this.headers);
      return copy;
   }
}
