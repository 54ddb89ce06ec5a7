/*
 * Reusable SQL statement that deletes every row of the WorkProgress table.
 */
package unnamed;

public final class DeleteWorkProgressQuery extends SharedSqliteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM WorkProgress";
    }

    public DeleteWorkProgressQuery(SqlDatabase database) {
        super(database);
    }
}
