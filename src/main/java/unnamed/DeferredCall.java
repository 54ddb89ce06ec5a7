/*
 * Runnable that carries one of two stored calls, chosen by classId. With 0, it passes the
 * timestamp and a string to a static method on the Crashlytics core. With any other value, it
 * records a Sentry navigation breadcrumb of the current device orientation, stamped with the
 * stored timestamp, and attaches the configuration as a hint.
 */
package unnamed;

import android.content.res.Configuration;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;

import java.util.Locale;

public final class DeferredCall implements Runnable {
    /**
     * 0 selects the Crashlytics branch. Every other value takes the breadcrumb branch.
     */
    public final int classId;
    public final long timestamp;
    public final Object object;
    /**
     * Holds a String for branch 0 and a Configuration otherwise. run() casts it without checking.
     */
    public final Comparable value;

    public DeferredCall(Object obj, long timestamp, Comparable comparable, int i) {
        this.classId = i;
        this.object = obj;
        this.timestamp = timestamp;
        this.value = comparable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Comparable comparable = this.value;
        long timestamp = this.timestamp;
        Object obj = this.object;
        switch (i) {
            case 0:
                CrashlyticsCore.a((CrashlyticsCore) obj, timestamp, (String) comparable);
                break;
            default:
                AppComponentsBreadcrumbsIntegration appComponentsBreadcrumbsIntegration = (AppComponentsBreadcrumbsIntegration) obj;
                Configuration configuration = (Configuration) comparable;
                // Nothing is recorded while field b is null.
                if (appComponentsBreadcrumbsIntegration.b != null) {
                    int orientation = appComponentsBreadcrumbsIntegration.a.getResources().getConfiguration().orientation;
                    // Orientation 1 maps to PORTRAIT, 2 to LANDSCAPE, and any other value to null,
                    // which is reported as the text undefined.
                    io.sentry.protocol.e.b deviceOrientation = orientation != 1 ? orientation != 2 ? null : io.sentry.protocol.e.b.LANDSCAPE : io.sentry.protocol.e.b.PORTRAIT;
                    // Locale.ROOT keeps the lowercased enum name the same whatever the device
                    // language, so LANDSCAPE always becomes landscape.
                    String lowerCase = deviceOrientation != null ? deviceOrientation.name().toLowerCase(Locale.ROOT) : "undefined";
                    io.sentry.a breadcrumb = new io.sentry.a(timestamp);
                    breadcrumb.e = "navigation";
                    breadcrumb.g = "device.orientation";
                    breadcrumb.c(lowerCase, "position");
                    breadcrumb.j = io.sentry.t.INFO;
                    BreadcrumbHint hint = new BreadcrumbHint();
                    // The configuration travels in the hint under the key android:configuration,
                    // not in the breadcrumb data.
                    hint.put(configuration, "android:configuration");
                    appComponentsBreadcrumbsIntegration.b.h(breadcrumb, hint);
                }
                break;
        }
    }
}
