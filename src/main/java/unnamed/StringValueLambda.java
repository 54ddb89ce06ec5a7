/*
 * Compose lambda that reads a StepItemValue's id inside a replaceable group and returns that id as
 * the item's string value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class StringValueLambda implements Function3 {
    @Override
    public final Object invoke(Object item, Object composer, Object marker) {
        StepItemValue stepItem = (StepItemValue) item;
        Composer composerVal = (Composer) composer;
        ((Integer) marker).intValue();
        composerVal.startReplaceGroup(-1844370579);
        String stepId = stepItem.getId();
        // The group is closed before returning so that start and end stay paired.
        composerVal.endReplaceGroup();
        return stepId;
    }

}
