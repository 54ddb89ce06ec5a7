/*
 * Gets an activity's window bounds by reflectively reading the windowConfiguration field of its
 * Configuration and calling getBounds on it. A reflection failure makes it fall back to
 * FallbackWindowBoundsProvider.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import java.lang.reflect.InvocationTargetException

object WindowBoundsProvider : WindowRectProvider {
    override fun getWindowRect(activity: Activity): Rect {
        val configuration: Configuration = activity.getResources().getConfiguration()
        try {
            val clsW = Configuration::class.java.getDeclaredField("windowConfiguration")
            clsW.setAccessible(true)
            val get = clsW.get(configuration)
            val invoke = get.javaClass.getDeclaredMethod("getBounds").invoke(get)
            // Returns a new Rect built from the bounds, so callers can modify it without changing
            // the configuration's own instance.
            return Rect(invoke as Rect)
        } catch (th: Exception) {
            // Only the four reflection exception types lead to the fallback; any other exception,
            // such as a ClassCastException from the cast, is rethrown.
            if (th !is NoSuchFieldException && th !is NoSuchMethodException && th !is IllegalAccessException && th !is InvocationTargetException) {
                throw th
            }
            return FallbackWindowBoundsProvider.getWindowRect(activity)
        }
    }
}
