/*
 * One holder class serves two callbacks over a single untyped target. Info-window clicks go to
 * ClusterRendererMultipleItems.e, and Sentry scope events receive the value of the replay
 * capture's d().
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRendererMultipleItems;

public final class ClusterMarkerClickHandler implements GoogleMap.OnInfoWindowClickListener, SentryEventHandler {
    public final Object target;

    public ClusterMarkerClickHandler(Object target) {
        this.target = target;
    }

    @Override // com.google.android.gms.maps.GoogleMap$OnInfoWindowClickListener
    public void onInfoWindowClick(Marker marker) {
        // For this callback, target must be a ClusterRendererMultipleItems, or the cast throws.
        ClusterRendererMultipleItems.e((ClusterRendererMultipleItems) this.target, marker);
    }

    @Override
    public void handleEvent(io.sentry.e scope) {
        // For this callback, the same target must instead be an r replay capture.
        io.sentry.android.replay.capture.a replayCapture = (io.sentry.android.replay.capture.r) this.target;
        scope.a(replayCapture.d());
    }
}
