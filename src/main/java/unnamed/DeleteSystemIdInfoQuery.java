/*
 * Prepared delete of SystemIdInfo rows that match both a work spec id and a generation, bound to
 * the placeholders in that order.
 */
package unnamed;

public final class DeleteSystemIdInfoQuery extends SharedQuery {

    public DeleteSystemIdInfoQuery(ConnectionHolder database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
    }
}
