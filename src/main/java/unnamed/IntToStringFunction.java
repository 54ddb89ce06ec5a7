/*
 * Composable lambda that turns an integer into its decimal text inside its own replaceable group,
 * for example 42 becomes "42".
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class IntToStringFunction implements Function3 {

    public IntToStringFunction() {

    }

    @Override
    public final Object invoke(Object value, Object rawComposer, Object changed) {
        final int intValue = (Integer) value;
        final Composer composer = (Composer) rawComposer;
        ((Integer) changed).getClass();
        // The fixed group key lets the composer match this group across recompositions.
        composer.startReplaceableGroup(-1509446930);
        String text = String.valueOf(intValue);
        composer.endReplaceableGroup();
        return text;
    }
}
