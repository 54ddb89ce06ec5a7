package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Composable function that renders an int argument as its decimal text.
 */
public final class IntToStringFunction implements Function3 {

    public IntToStringFunction() {

    }

    @Override
    public final Object invoke(Object p, Object p2, Object p3) {
        final int intValue = (Integer) p;
        final Composer viewStateHost = (Composer) p2;
        ((Integer) p3).getClass();
        // The group key must match between start and end so composition can replace the group.
        viewStateHost.startReplaceableGroup(-1509446930);
        String text = String.valueOf(intValue);
        viewStateHost.endReplaceableGroup();
        return text;
    }
}
