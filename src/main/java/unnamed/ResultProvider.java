/*
 * Zero-argument callback that returns whatever Brand.BrandProvider's current method yields when
 * invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResultProvider implements Function0 {
    @Override
    public final Object invoke() {
        Brand.BrandProvider.INSTANCE.getClass();
        return ((Brand.BrandProvider) null).current();
    }
}
