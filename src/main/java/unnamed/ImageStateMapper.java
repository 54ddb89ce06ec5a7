/*
 * Casts its argument to AsyncImagePainter.State and returns it unchanged; a non-null argument of
 * any other type fails with ClassCastException.
 */
package unnamed;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function1;

public final class ImageStateMapper implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return (AsyncImagePainter.State)object;
    }
}
