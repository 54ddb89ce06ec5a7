/*
 * Fragment transition helpers: a platform transition implementation, an optional support one, key
 * lookup by value, and bulk view visibility.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import java.util.ArrayList

object TransitionHelper {
    @JvmField
    val compat: PlatformTransitionImpl = PlatformTransitionImpl()

    @JvmField
    val transitionImpl: TransitionImpl? = try {
        SupportTransitionImpl::class.java.getDeclaredConstructor().newInstance() as TransitionImpl
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun prepareSharedElements(fragment: Fragment, nextFragment: Fragment, enter: Boolean, sharedElements: ArrayBackedMap<String, View>) {
        val callback = if (enter) nextFragment.enterTransitionCallback else fragment.enterTransitionCallback
        if (callback != null) {
            val views = ArrayList(sharedElements.values)
            val names = ArrayList(sharedElements.keys)
        }
    }

    @JvmStatic
    fun findKeyForValue(map: ArrayBackedMap<String, String>, value: String): String? {
        // Returns the first matching key in the map's iteration order, or null when no value
        // matches.
        return map.filterValues {
            it == value
        }.map { it.key }.firstOrNull()
    }

    @JvmStatic
    fun setViewVisibility(visibility: Int, views: ArrayList<View>) {
        views.forEach {
            it.visibility = visibility
        }
    }
}
