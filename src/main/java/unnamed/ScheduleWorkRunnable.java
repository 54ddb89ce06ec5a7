/*
 * Reschedules one WorkManager job: cancels its work spec id on every given scheduler, then calls
 * Schedulers.schedule with the configuration, database and the same scheduler list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class ScheduleWorkRunnable implements Runnable {
    public final List schedulers;
    public final WorkGenerationalId generationalId;
    public final androidx.work.Configuration configuration;
    public final WorkDatabase workDatabase;

    public ScheduleWorkRunnable(List list, WorkGenerationalId workGenerationalId, androidx.work.Configuration configuration, WorkDatabase workDatabase) {
        this.schedulers = list;
        this.generationalId = workGenerationalId;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List schedulers = this.schedulers;
        // All cancellations finish before the single schedule call; the list must hold Scheduler
        // objects or the loop throws ClassCastException.
        for (Scheduler scheduler : (List<Scheduler>) schedulers) {
            scheduler.cancel(generationalId.workSpecId);
        }
        Schedulers.schedule(configuration, workDatabase, schedulers);
    }
}
