/*
 * Declares a listener that takes added rows, removes given rows and can be cleared.
 */
package unnamed;

public interface ConstraintList extends BaseListener {
    void addRow(ConstraintWidget widget);

    void removeRow(ConstraintWidget row);

    void clear();
}
