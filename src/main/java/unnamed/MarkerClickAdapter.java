/*
 * One object serves two interfaces. Method a returns the target cast to String, and marker clicks
 * go to DefaultClusterRenderer.f with the target cast to the renderer.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public final class MarkerClickAdapter implements GoogleMap.OnMarkerClickListener, io.sentry.util.h.a {
    /**
     * Must hold either a String or a DefaultClusterRenderer, matching the method that will be
     * called. The other method then throws ClassCastException.
     */
    public final Object target;

    public MarkerClickAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object a() {
        return (String) this.target;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return DefaultClusterRenderer.f((DefaultClusterRenderer) this.target, marker);
    }
}
