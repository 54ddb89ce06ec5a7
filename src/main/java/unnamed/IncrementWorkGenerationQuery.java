/*
 * Shared SQL statement that adds one to the generation of the workspec row whose id is bound to
 * its single parameter.
 */
package unnamed;

public final class IncrementWorkGenerationQuery extends SharedQuery {
    @Override
    public final String createQuery() {
        return "UPDATE workspec SET generation=generation+1 WHERE id=?";
    }

    public IncrementWorkGenerationQuery(ConnectionHolder connectionHolder) {
        super(connectionHolder);
    }
}
