/*
 * Always throws IllegalStateException, so any caller that invokes this default gets an error
 * instead of a style.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LocalGameOverlayToolbarStyleDefault implements Function0 {
    @Override
    public final Object invoke() {
        throw new IllegalStateException("LocalGameOverlayToolbarStyle not initialized");
    }
}
