/*
 * Keeps one ViewStructure reference, set at construction and never reassigned.
 */
package unnamed;

import android.view.ViewStructure;

public final class StructureHolder {
    public final ViewStructure structure;

    public StructureHolder(ViewStructure viewStructure) {
        this.structure = viewStructure;
    }
}
