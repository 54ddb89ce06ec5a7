/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 hands the ImageDownload target and
 * its TaskCompletionSource to ImageDownload.e. Any other kind registers the activity's window for
 * frame metrics callbacks on a shared background handler thread.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import androidx.core.app.FrameMetricsAggregator;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;

import java.lang.ref.WeakReference;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                ImageDownload.e((ImageDownload) this.target, (TaskCompletionSource) this.argument);
                break;
            }
            default: {
                io.sentry.android.core.g tracker = (io.sentry.android.core.g) this.target;
                Activity activity = (Activity) this.argument;
                FrameMetricsAggregator.a metricsImpl = tracker.a.a_4;
                metricsImpl.getClass();
                // The handler thread is created in the static field e, started, and given a
                // Handler in f only the first time; later registrations reuse both.
                HandlerThread handlerThread = FrameMetricsAggregator.a.e;
                if (handlerThread == null) {
                    FrameMetricsAggregator.a.e = new HandlerThread("FrameMetricsAggregator");
                    FrameMetricsAggregator.a.e.start();
                    FrameMetricsAggregator.a.f = new Handler(FrameMetricsAggregator.a.e.getLooper());
                }
                // Slots 0 through 8 of array b get a SparseIntArray only when empty and the
                // matching bit of a_4 is set, so a_4 = 5 (bits 0 and 2) fills slots 0 and 2.
                for(int i = 0; i <= 8; ++i) {
                    SparseIntArray[] metrics = metricsImpl.b;
                    if(metrics[i] == null && (metricsImpl.a_4 & 1 << i) != 0) {
                        metrics[i] = new SparseIntArray();
                    }
                }
                activity.getWindow().addOnFrameMetricsAvailableListener(metricsImpl.d, FrameMetricsAggregator.a.f);
                // The activity is added to c only through a WeakReference, so this does not keep
                // it reachable.
                metricsImpl.c.add(new WeakReference(activity));
            }
        }
    }
}
