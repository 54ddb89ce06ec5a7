/*
 * Looks in Glide's disk cache for a transformed resource and starts loading one if found. isActive
 * finds the resource classes that can be decoded from the model and transcoded to the target. It
 * then pairs each source key with each class, builds a ResourceCacheKey and probes the disk cache.
 * On a hit it starts the first File model loader whose data class has a load path, with this
 * object as callback. The index fields persist, so a later call resumes where the last one
 * stopped.
 */
package unnamed;

import com.bumptech.glide.Registry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ResourceCacheFetcher implements FetchController, DataFetcher.DataCallback<Object> {
    public int sourceIndex;
    public Key sourceKey;
    public List<ModelLoader<File, ?>> loadPaths;
    public int loadPathIndex;
    /**
     * Volatile so that cancel sees the load data most recently set by isActive, even from another
     * thread.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;
    public ResourceCacheKey cacheKey;
    /**
     * Starts at -1 so that the first increment selects class 0 while sourceIndex is 0.
     */
    public int resourceClassIndex = -1;
    public final DecodeHelper<?> helper;

    public final FetcherCallback callback;

    public ResourceCacheFetcher(final DecodeHelper<?> helper, final FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean isActive() {
        boolean callLoader = false;
        final ArrayList sourceKeys = this.helper.getCacheKeys();
        if (sourceKeys.isEmpty()) {
            return false;
        }
        final DecodeHelper<?> helper = this.helper;
        final Registry registry = helper.glideContext.b;
        final Class<?> modelClass = helper.model.getClass();
        final Class resourceType = helper.resourceClass;
        final Class transcodeType = helper.transcodeClass;
        final MultiClassKeyHolder keyHolder = registry.h;
        // A single MultiClassKey is borrowed from keyRef and refilled rather than allocated per
        // lookup. It is put back after the cache read.
        MultiClassKey multiClassKey = keyHolder.keyRef.getAndSet(null);
        if (multiClassKey == null) {
            multiClassKey = new MultiClassKey(modelClass, resourceType, transcodeType);
        }
        else {
            multiClassKey.set(modelClass, resourceType, transcodeType);
        }
        List cachedClasses;
        synchronized (keyHolder.cache) {
            cachedClasses = keyHolder.cache.get(multiClassKey);
        }
        keyHolder.keyRef.set(multiClassKey);
        Object classes;
        // On a cache miss, the class list is built from the registry. It takes each data class the
        // model's loaders produce and each resource class decodable from it, and keeps a class
        // only if it can be transcoded to the target and is not already listed.
        if ((classes = cachedClasses) == null) {
            classes = new ArrayList();
            final List dataClasses;
            synchronized (registry.a) {
                dataClasses = registry.a.multiModelLoaderFactory.getDataClasses(modelClass);
            }
            final Iterator iterator = dataClasses.iterator();
            while (iterator.hasNext()) {
                final Iterator resourceIterator = registry.c.getResourceClasses((Class<?>) iterator.next(), resourceType).iterator();
                while (resourceIterator.hasNext()) {
                    final Class<?> resourceClass = (Class<?>) resourceIterator.next();
                    if (!registry.f.getTranscodeClasses(resourceClass, transcodeType).isEmpty()) {
                        if (((List) classes).contains(resourceClass)) {
                            continue;
                        }
                        ((List) classes).add(resourceClass);
                    }
                }
            }
            final MultiClassKeyHolder keyHolder2 = registry.h;
            final List<Class> unmodifiableList = Collections.unmodifiableList((List<Class>) classes);
            final CacheLock cache = keyHolder2.cache;
            synchronized (cache) {
                // A new key is stored instead of the borrowed one, because the borrowed key goes
                // back to keyRef and later lookups overwrite it.
                keyHolder2.cache.put(new MultiClassKey(modelClass, resourceType, transcodeType), unmodifiableList);
            }
        }
        if (((List) classes).isEmpty()) {
            // With no usable class and a File target, the method reports no work. Any other target
            // throws, with a message naming the model class and the target class.
            if (File.class.equals(this.helper.transcodeClass)) {
                return callLoader;
            }
            IllegalStateHelper.appendAndThrow(new StringBuilder("Failed to find any load path from ").append(this.helper.model.getClass()), " to ", this.helper.transcodeClass);
            return false;
        }
        else {
            while (true) {
                final List<ModelLoader<File, ?>> loadPaths = this.loadPaths;
                // Moves on to the next cache probe when no loaders are set or all have been tried.
                // With 2 keys and 3 classes, the pairs run (0,0), (0,1), (0,2), (1,0) and onward,
                // until sourceIndex reaches 2 and the search ends with false.
                if (loadPaths == null || this.loadPathIndex >= loadPaths.size()) {
                    if (++this.resourceClassIndex >= ((List) classes).size()) {
                        if (++this.sourceIndex >= sourceKeys.size()) {
                            break;
                        }
                        this.resourceClassIndex = 0;
                    }
                    final Key key = (Key) sourceKeys.get(this.sourceIndex);
                    final Class<?> clazz = ((List<Class>) classes).get(this.resourceClassIndex);
                    final Transformation<?> transformation = this.helper.getTransformation(clazz);
                    final DecodeHelper<?> helper2 = this.helper;
                    this.cacheKey = new ResourceCacheKey(helper2.glideContext.a, key, helper2.signature, helper2.width, helper2.height, transformation, clazz, helper2.options);
                    final File file = helper2.diskCacheProvider.getDiskCache().get(this.cacheKey);
                    this.cacheFile = file;
                    if (file == null) {
                        continue;
                    }
                    this.sourceKey = key;
                    this.loadPaths = helper2.glideContext.b.f(file);
                    this.loadPathIndex = 0;
                }
                this.loadData = null;
                while (!callLoader && this.loadPathIndex < this.loadPaths.size()) {
                    final List<ModelLoader<File, ?>> loadPaths2 = this.loadPaths;
                    // The post-increment means a later call starts at the following loader.
                    final int loadPathIndex = this.loadPathIndex++;
                    final ModelLoader<File, ?> modelLoader = loadPaths2.get(loadPathIndex);
                    this.loadData = modelLoader.buildLoadData(this.cacheFile, this.helper.width, this.helper.height, this.helper.options);
                    // A loader is skipped if it yields no load data or if no load path can decode
                    // its data class.
                    if (this.loadData == null || this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) == null) {
                        continue;
                    }
                    this.loadData.fetcher.loadData(this.helper.priority, this);
                    callLoader = true;
                }
                // A false result here means every loader for the current file failed. The next
                // call moves on to the next pair because loadPathIndex is already at the end.
                return callLoader;
            }
            return false;
        }
    }

    @Override
    public final void onLoadFailed(final Exception ex) {
        this.callback.onDataFetchFailure(this.cacheKey, ex, this.loadData.fetcher, DataSource2.RESOURCE_DISK_CACHE);
    }

    @Override
    public final void cancel() {
        final ModelLoader.LoadData<?> loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(final Object o) {
        // Reports sourceKey as the data's key and cacheKey as the key the data was actually read
        // under.
        this.callback.onDataFetchSuccess(this.sourceKey, o, this.loadData.fetcher, DataSource2.RESOURCE_DISK_CACHE, this.cacheKey);
    }
}
