/*
 * One-argument callback whose behaviour depends on kind. Kind 0 receives app update info on the
 * splash screen and starts the update flow when availability equals 3 and an update manager is
 * set. Any other kind treats the target as a list and sets the draw scope's size property to a
 * range starting at 1.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.pelvevan.app.screens.splash.main.SplashMainFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SplashUpdateHandler implements Function1 {

    public final int kind;
    public final Object target;

    public SplashUpdateHandler(Object o, int i) {
        this.kind = i;
        this.target = o;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                SplashMainFragment fragment = (SplashMainFragment) this.target;
                AppUpdateInfo info = (AppUpdateInfo) p0;
                if (info.updateAvailability() == 3) {

                    // If an in-app update is already running, resume the update.
                    AppUpdateManager updateManager = fragment.appUpdateManager;
                    if (updateManager != null) {
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached when the update info arrives.
                        updateManager.startUpdateFlow(info, fragment.requireActivity(), AppUpdateOptions.newBuilder(1).build());
                    }
                }
                return Unit.INSTANCE;
            default:
                List userTotals = (List) this.target;
                DrawScope scope = (DrawScope) p0;
                scope.getClass();
                // The range ends at the list's length, so a list of 4 totals gives IndexRange(1,
                // 4) and an empty list gives IndexRange(1, 0).
                IndexRange newSize = new IndexRange(1, userTotals.size());
                KProperty<Object>[] properties = ConfigDslKt.properties;
                ConfigProperty property = ConfigProperties.sizeProperty;
                KProperty<Object> kProperty = ConfigDslKt.properties[21];
                property.getClass();

                scope.setProperty(property, newSize);
                return Unit.INSTANCE;
        }
    }
}
