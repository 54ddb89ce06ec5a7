/*
 * Reusable statement that sets a workspec row's next_schedule_time_override to Long.MAX_VALUE, but
 * only when both its id and its override generation match the bound values.
 */
package unnamed;

public final class ResetNextScheduleOverrideQuery extends SharedStatement {
    public ResetNextScheduleOverrideQuery(ConnectionHolder database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
    }
}
