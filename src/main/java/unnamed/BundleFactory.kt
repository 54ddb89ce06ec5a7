package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds a Bundle from key and value pairs (the screens' arguments, a payment's data). */
object BundleFactory {
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
