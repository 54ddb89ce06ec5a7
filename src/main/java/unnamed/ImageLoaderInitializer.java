/*
 * No-argument task with two behaviours, picked by kind. Kind 0 returns one disk cache shared by
 * the whole process and builds it on first use. Any other kind runs the payload as a Runnable and
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLoaderInitializer implements Function0 {
    public final int kind;
    public final Object payload;

    public ImageLoaderInitializer(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DiskCache diskCache;
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ImageLoaderFactory.Params params = (ImageLoaderFactory.Params) obj;
                DiskCacheHolder holder = DiskCacheHolder.INSTANCE;
                Context context = params.context;
                // Locking the holder means concurrent first calls build at most one cache, and
                // every later call returns the stored instance.
                synchronized (holder) {
                    diskCache = DiskCacheHolder.cache;
                    if (diskCache == null) {
                        DiskCacheFactory.Builder builder = new DiskCacheFactory.Builder();
                        Bitmap.Config[] configs = ImageUtils.PREFERRED_CONFIGS;
                        File cacheDir = context.getCacheDir();
                        if (cacheDir != null) {
                            // The mkdirs result is ignored, so an already existing directory is
                            // fine.
                            cacheDir.mkdirs();
                            File directory = FileHelpers.cacheSubdir(cacheDir);
                            String separator = Snapshot.SEPARATOR;
                            builder.directory = Snapshot.Companion.fromFile(directory);
                            diskCache = builder.build();
                            DiskCacheHolder.cache = diskCache;
                        } else {
                            // With no cache directory no cache can be built, so the error reaches
                            // the caller and nothing is stored in the holder.
                            throw new IllegalStateException("cacheDir == null");
                        }
                    }
                }
                return diskCache;
            default:
                ((Runnable) obj).run();
                return Unit.INSTANCE;
        }
    }
}
