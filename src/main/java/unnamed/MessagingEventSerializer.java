/*
 * Transformer that serializes a MessagingClientEventExtension to bytes. A static helper passes an
 * event message through the measurement's zzaW().zze().zza chain.
 */
package unnamed;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.measurement.internal.zzio;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public final class MessagingEventSerializer implements Transformer {
    public static void logEventMessage(zzio measurement, String eventMessage) {
        measurement.zzaW().zze().zza(eventMessage);
    }

    @Override
    public Object apply(Object obj) {
        // Any other input type throws ClassCastException.
        return ((MessagingClientEventExtension) obj).toByteArray();
    }
}
