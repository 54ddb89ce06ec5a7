package unnamed

import androidx.annotation.ArrayRes

/** The app's resources as the view models read them (the splash's view model calls none of its members). */
interface ResourceProvider : ConfigSource {
    /** The items of a string array resource (ContextResourceProvider reads them). */
    fun getResArray(@ArrayRes id: Int): List<String> =
        throw UnsupportedOperationException("This resource provider holds no resources")
}
