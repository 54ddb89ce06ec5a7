/*
 * A List that adds freezing, access to underlying elements and a head.
 */
package unnamed;

import java.util.List;

public interface ElementList extends List {
    void freeze();

    List<?> getUnderlyingElements();

    Object getHead();
}
