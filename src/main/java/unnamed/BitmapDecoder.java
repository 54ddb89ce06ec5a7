/*
 * Wraps an already decoded Bitmap as a DecodedResource. The decoder accepts any source, and the
 * resource it returns hands back that same Bitmap, reports Bitmap as its class and takes its byte
 * size from BitmapSizes.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDecoder implements il8 {
    /**
     * Accepts every source without checking it, so an unsupported object only fails later, when
     * the cast in b throws ClassCastException.
     */
    @Override
    public final boolean a(Object obj, LoadOptions loadOptions) {
        Bitmap bitmap = (Bitmap) obj;
        return true;
    }

    @Override
    public final DecodedResource b(Object obj, int i, int i2, LoadOptions loadOptions) {
        return new BitmapResource((Bitmap) obj);
    }

    public static final class BitmapResource implements DecodedResource {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Does nothing, so the wrapped Bitmap is left alive after recycling.
         */
        @Override
        public final void recycle() {
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final Object get() {
            return this.bitmap;
        }

        @Override
        public final int getSize() {
            return BitmapSizes.byteSize(this.bitmap);
        }
    }
}
