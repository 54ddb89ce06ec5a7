/*
 * Mutable holder of layout fields with no behaviour. offsets starts null, count and size start at
 * zero, and each instance gets its own children list that cannot be reassigned.
 */
package unnamed;

import java.util.ArrayList;

public final class TextLayoutState {
    public int maxWidth;
    public int columnCount;
    public int rowHeight;

    public int lineEnd;
    public int lineStart;
    public LayoutElement parent;

    public boolean wrapped;

    public int[] offsets = null;
    public int count = 0;
    public int size = 0;

    public final ArrayList children = new ArrayList();
}
