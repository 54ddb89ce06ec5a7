/*
 * Tracks resource holders by cache key through weak references that share one reference queue. The
 * constructor starts a QueueDrainer on a single background thread. register replaces any earlier
 * reference for the key. cleanupReference removes the key's entry; for a cacheable reference that
 * still keeps a resource, it also builds a new holder and reports it to the listener.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResourceReferenceRegistry {
   public final HashMap references = new HashMap();
   public final ReferenceQueue<ResourceHolder<?>> queue = new ReferenceQueue<>();
   public final ExecutorService executor = Executors.newSingleThreadExecutor(new ActiveResourcesThreadFactory());
   public ReferenceListener listener;

   public ResourceReferenceRegistry() {
      this.executor.execute(new QueueDrainer(this));
   }

   public final synchronized void register(CacheKey key, ResourceHolder<?> holder) {
      ResourceWeakReference reference = new ResourceWeakReference(key, holder, this.queue);
      // The replaced reference is cleared and loses its resource, so a later cleanup of it returns
      // early and reports nothing.
      ResourceWeakReference previous = (ResourceWeakReference)this.references.put(key, reference);
      if (previous != null) {
         previous.resource = null;
         previous.clear();
      }
   }

   public final void cleanupReference(ResourceWeakReference weakRef) {
      Resource resource;
      synchronized (this) {
         references.remove(weakRef.key);
         if (!weakRef.cacheable || (resource = weakRef.resource) == null) {
            return;
         }
      }
      // the listener is notified outside the lock
      ResourceHolder activeResource = new ResourceHolder<>(resource, true, false, weakRef.key, listener);
      listener.onResourceReleased(weakRef.key, activeResource);
   }

   /**
    * Weak reference to a holder that keeps the key and the cacheable flag strongly, so cleanup can
    * still read them after the holder is collected.
    */
   public static final class ResourceWeakReference extends WeakReference<ResourceHolder<?>> {
      public final CacheKey key;
      public Resource<?> resource;
      public final boolean cacheable;

      public ResourceWeakReference(CacheKey key, ResourceHolder r, ReferenceQueue queue) {
         super(r, queue);
         Checks.checkNotNull(key, "Argument must not be null");
         this.key = key;
         this.cacheable = r.memoryCacheable;
         this.resource = null;
      }
   }
}
