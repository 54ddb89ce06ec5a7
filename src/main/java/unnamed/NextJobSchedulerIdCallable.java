/*
 * Callable that hands out the next job scheduler id from WorkDatabase's preference table, where a
 * missing value counts as 0. It returns the stored counter and saves the counter plus one,
 * wrapping to 0 after Integer.MAX_VALUE. If the counter is negative or above maxId, it returns 0
 * and saves 1 instead.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobSchedulerIdCallable implements Callable {

    public final DatabaseHolder workDatabaseHolder;
    public final int maxId;

    public NextJobSchedulerIdCallable(DatabaseHolder workDatabaseHolder, int maxId) {
        this.workDatabaseHolder = workDatabaseHolder;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        WorkDatabase database = (WorkDatabase) this.workDatabaseHolder.value;
        Long storedId = database.preferenceDao().getLongValue("next_job_scheduler_id");
        int i = storedId != null ? (int) storedId.longValue() : 0;
        Long nextId = Long.valueOf(i == Integer.MAX_VALUE ? 0 : ((long) i) + 1);
        database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", nextId.longValue()));
        // With maxId 100 and a stored 101, 102 is written first, then replaced by 1, and 0 is
        // returned.
        if (i < 0 || i > this.maxId) {
            i = 0;
            database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1L));
        }
        return Integer.valueOf(i);
    }
}
