/*
 * Adapts a Bitmap resource holder into one that yields BitmapDrawable objects built with the given
 * Resources. Size and release are delegated to the wrapped holder. initialize is forwarded only
 * when that holder also implements Initializable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements ResourceHolder, Initializable {
    public final ResourceHolder<Bitmap> bitmapResource;
    public final Resources resources;

    public BitmapDrawableResource(Resources resources, ResourceHolder<Bitmap> bitmapResource) {
        // Both arguments are null-checked before assignment, so a bad argument fails at
        // construction.
        Checks.checkNotNull(resources, "Argument must not be null");
        this.resources = resources;
        Checks.checkNotNull(bitmapResource, "Argument must not be null");
        this.bitmapResource = bitmapResource;
    }

    @Override // unnamed.ResourceHolder
    public final void release() {
        this.bitmapResource.release();
    }

    @Override // unnamed.ResourceHolder
    public final Class<BitmapDrawable> getResourceType() {
        return BitmapDrawable.class;
    }

    @Override // unnamed.ResourceHolder
    public final Object get() {
        // Each call wraps the holder's current bitmap in a new BitmapDrawable; drawables are
        // neither cached nor shared.
        return new BitmapDrawable(this.resources, (Bitmap) this.bitmapResource.get());
    }

    @Override // unnamed.ResourceHolder
    public final int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override // unnamed.Initializable
    public final void initialize() {
        ResourceHolder<Bitmap> resourceHolder = this.bitmapResource;
        if (resourceHolder instanceof Initializable) {
            ((Initializable) resourceHolder).initialize();
        }
    }
}
