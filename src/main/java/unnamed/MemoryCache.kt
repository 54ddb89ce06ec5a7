/*
 * Describes a bitmap memory cache keyed by a string plus extras, and a builder that sizes it from
 * the app's memory class. The build method chooses a listener, then a SizedBitmapCache limited to
 * a fraction of that memory, or a BitmapCacheAdapter when caching is disabled or the size comes to
 * zero, and wraps both in a TieredImageCache. Keys can be written to and rebuilt from a Parcel,
 * and both keys and values compare by content.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

interface MemoryCache {

    operator fun get(key: CacheKey): CacheValue?

    operator fun set(key: CacheKey, value: CacheValue)

    fun trimMemory(level: Int)

    
    class Builder(val context: Context) {
        // The share of the memory class, which is in megabytes, given to the cache. The
        // constructor lowers it to 0.15 on low-RAM devices.
        var lowMemoryFraction = 0.2
        var enabled: Boolean = true
        val lruEnabled: Boolean = true

        init {
            // A failure while getting the activity manager is swallowed, which leaves the fraction
            // at 0.2.
            try {
                val manager = ServiceLookup.getSystemService(context, ActivityManager::class.java)!!
                if (manager.isLowRamDevice()) {
                    lowMemoryFraction = 0.15
                }
            } catch (e: Exception) {
            }

        }

        /** Create a new [TieredImageCache] instance. */
        fun build(): TieredImageCache {

            val listener: BitmapListener = if (lruEnabled) LruImageLoadCallback() else EmptyBitmapListener()

            val cache: BitmapCache = if (enabled) {
                val fraction = lowMemoryFraction
                val size = if (fraction > 0.0) {
                    val memClass = try {
                        val manager = ServiceLookup.getSystemService(context, ActivityManager::class.java)!!
                        // When this application flag bit is set, the large memory class is used
                        // instead of the standard one.
                        if (context.getApplicationInfo().flags and 1048576 != 0) {
                            manager.getLargeMemoryClass()
                        } else {
                            manager.getMemoryClass()
                        }

                    } catch (e: Exception) {
                        // This memory class is assumed when it cannot be read.
                        256
                    }

                    (fraction * memClass * 1024 * 1024).toInt()

                } else {
                    0
                }
                // A non-positive fraction gives size 0, which falls back to BitmapCacheAdapter.
                // Example: fraction 0.2 with a class of 256 gives 0.2 × 256 × 1024 × 1024 =
                // 53,687,091 bytes after truncation.
                if (size > 0) {
                    SizedBitmapCache(size, listener)
                } else {
                    BitmapCacheAdapter(listener)
                }
            } else {
                BitmapCacheAdapter(listener)
            }

            return TieredImageCache(cache, listener)
        }
    }

    class CacheKey(
        val key: String,
        val extras: Map<String, String>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes the key, then the extras count, then each key and value in turn; createFromParcel
         * reads them back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeInt(extras.size)
            extras.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is CacheKey && key == other.key && extras == other.extras
        }

        override fun hashCode() = 31 * key.hashCode() + extras.hashCode()

        override fun toString() = "Key(key=$key, extras=$extras)"

        companion object CREATOR : Parcelable.Creator<CacheKey> {
            override fun createFromParcel(parcel: Parcel): CacheKey {
                val key = parcel.readString()!!
                // Reads the count first, then that many string pairs. Any null string read here
                // throws.
                val extras = (0 until parcel.readInt()).associate {
                    parcel.readString()!! to parcel.readString()!!
                }
                return CacheKey(key, extras)
            }

            override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
        }
    }


    class CacheValue(val bitmap: Bitmap, val extras: Map<String, Any>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CacheValue && bitmap == other.bitmap && extras == other.extras
        }

        override fun hashCode(): Int {
            return 31 * bitmap.hashCode() + extras.hashCode()
        }

        override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
    }
}
