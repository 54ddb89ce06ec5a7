/*
 * Layout callback that reads a node's measured height in pixels, converts it to dp and stores the
 * result in the toolbar height state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatStateSetter implements Function1 {
    public final Density2 $this_with;
    public final MutableState2 $toolbarHeightDp$delegate;

    public FloatStateSetter(Density2 density2, MutableState2 mutableState2) {
        this.$this_with = density2;
        this.$toolbarHeightDp$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object o) {
        LayoutCoordinates layoutCoordinates = (LayoutCoordinates) o;
        layoutCoordinates.getClass();
        // lower 32 bits of the packed size hold the height
        int height = (int) (layoutCoordinates.getSize() & 4294967295L);
        // The captured density does the pixel-to-dp conversion. Each call replaces the stored Dp
        // with a new one.
        float fM = this.$this_with.toDp(height);
        this.$toolbarHeightDp$delegate.setValue(new Dp(fM));
        return Unit.INSTANCE;
    }
}
