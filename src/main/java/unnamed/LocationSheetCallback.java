/*
 * Bridges a one-argument callback either to an activity or to a plain action, keyed by mode. The
 * mode is given after the payload in the constructor, and both branches return Unit.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// mode 0 shows the location status sheet; any other mode runs the wrapped Function0
public final class LocationSheetCallback implements Function1 {
    public final int mode;
    public final Object payload;

    public LocationSheetCallback(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                FragmentActivity activity = (LobbyActivityBase) payload;
                Unit unit = (Unit) o;
                int index = LobbyActivityBase.defaultIndex;
                // Each call builds a fresh sheet and a fresh UnitAction. The sheet is shown
                // through the activity's support FragmentManager under the tag
                // "LocationStatusBottomSheet".
                FragmentManager fm = activity.getSupportFragmentManager();
                fm.getClass();
                UnitAction action = new UnitAction();
                LocationStatusBottomSheetFragment fragment = new LocationStatusBottomSheetFragment();
                fragment.setLocationCheckCallback(action);
                fragment.show(fm, "LocationStatusBottomSheet");
                return Unit.INSTANCE;
            default:
                ((Boolean) o).booleanValue();
                ((Function0) payload).invoke();
                // The Boolean is unboxed before the action runs, so a null argument throws
                // NullPointerException. True and false run the same action.
                return Unit.INSTANCE;
        }
    }
}
