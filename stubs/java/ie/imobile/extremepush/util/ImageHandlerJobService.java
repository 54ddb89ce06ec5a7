/*
 * Stand-in for the push SDK (not served): the job that fetches a notification's image; the
 * stand-in fetches nothing and finishes.
 */
package ie.imobile.extremepush.util;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class ImageHandlerJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
