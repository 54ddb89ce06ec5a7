/*
 * Works out the screen rectangle an activity's window covers, and holds a few small unrelated
 * helpers. getWindowRect first reads the window bounds from a hidden field of the configuration,
 * or falls back to the display's rect size. It then compares that rect with the display's real
 * size. Edges that stop exactly one navigation-bar thickness or one cutout safe inset short of the
 * display edge are pushed out to that edge. matchesPattern, unitResult and unwrap share no state
 * with it or with each other.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.view.DisplayCutout
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.util.regex.PatternSyntaxException
import timber.log.Timber
import kotlinx.coroutines.internal.Symbol

object DisplayBounds : WindowRectProvider {
    /**
     * Each Symbol is a separate sentinel object; the string passed in only labels it when printed.
     */
    val STATE_COMPLETING_ALREADY:    Symbol  = Symbol("COMPLETING_ALREADY")
    val    STATE_COMPLETING_WAITING_CHILDREN: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")
   val     STATE_COMPLETING_RETRY:           Symbol = Symbol("COMPLETING_RETRY")
    val    STATE_TOO_LATE_TO_CANCEL:          Symbol = Symbol("TOO_LATE_TO_CANCEL")
  val STATE_SEALED:                 Symbol = Symbol("SEALED")
    /**
     * Two shared EmptyActiveState instances, built with false and true.
     */
    val    FALSE_VALUE:                       EmptyActiveState = EmptyActiveState(false)
    val  TRUE_VALUE:                        EmptyActiveState = EmptyActiveState(true)

    /**
     * A null value gives false. A pattern that fails to compile is logged and gives true, so only
     * a compiled regex can reject a value.
     */
    fun matchesPattern(value: String?, pattern: String): Boolean {
        if (value == null) return false
        val regex = try {
            Regex(pattern)
        } catch (e: PatternSyntaxException) {
            Timber.d(e, "Skipping validation, pattern does not compile: $pattern")
            null
        }

        // Regex.matches needs the whole string to match: "abc" against "a.c" is true, but "xabc"
        // is false.
        return regex?.matches(value) ?: true
    }


    /**
     * Builds a new MutableState2 holding Unit, with StringResources2.defaultPolicy, on every call.
     */
    fun unitResult() : ValueHolder<Unit> {
        return MutableState2(Unit, StringResources2.defaultPolicy)
    }

    /**
     * A Wrapper whose jobOwner is non-null yields that jobOwner. Anything else is returned
     * unchanged, including null and a Wrapper whose jobOwner is null. As a member extension, it
     * can be called only with DisplayBounds in scope.
     */
    fun Any?.unwrap(): Any? {
        return if (this is Wrapper && this.jobOwner != null) {
            this.jobOwner
        } else {
            this
        }
    }

    override fun getWindowRect(activity: Activity): Rect {
        var rect = Rect()
        val configuration: Configuration = activity.resources.configuration
        try {
            val windowConfigurationField: Field =
                Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigurationField.isAccessible = true
            // A null field value makes !! throw NullPointerException, which is not among the
            // caught types, so the else branch rethrows it.
            val windowConfiguration: Any = windowConfigurationField.get(configuration)!!
            if (activity.isInMultiWindowMode) {
                // In multi-window mode the full window bounds are used.
                val getBoundsMethod = windowConfiguration.javaClass.getDeclaredMethod("getBounds")

                // Rect.set copies the coordinates, so later edits to rect leave the
                // configuration's own Rect untouched.
                rect.set(getBoundsMethod.invoke(windowConfiguration) as Rect)
            } else {
                val getAppBoundsMethod = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")

                rect.set(getAppBoundsMethod.invoke(windowConfiguration) as Rect)
            }
        } catch (e: Exception) {
            // Only the four reflection failures fall back; a ClassCastException from the casts, or
            // any other exception, propagates to the caller.
            when (e) {
                is NoSuchFieldException, is NoSuchMethodException, is IllegalAccessException, is InvocationTargetException -> {
                    // Reflection failed; fall back to the display's rect size.
                    activity.windowManager.defaultDisplay.getRectSize(rect)
                }
                else -> {
                    throw e
                }
            }
        }
        val display = activity.windowManager.defaultDisplay
        val realSize = Point()
        // The real size includes system decorations, so it is the reference for deciding which
        // edges of rect reach the display edge.
        display.getRealSize(realSize)
        if (activity.isInMultiWindowMode) {
            // Use the constructed rect as-is in multi-window mode.
        } else {
            // Extend the rect over the navigation bar where it borders the display edge.
            val res: Resources = activity.resources
            // getIdentifier returns 0 when the dimen is not found; the height is then 0 and the
            // adjustments below change nothing.
            val navBarHeightId = res.getIdentifier("navigation_bar_height", "dimen", "android")
            val navBarHeight =
                if (navBarHeightId > 0) res.getDimensionPixelSize(navBarHeightId) else 0
            // Example: realSize.y 2400, rect.bottom 2280, navBarHeight 120 gives 0, so bottom
            // becomes 2400. Otherwise, right 2280 with realSize.x 2400 moves right to 2400. Only
            // the first matching branch runs.
            val bottomInset = realSize.y - (rect.bottom + navBarHeight)
            if (bottomInset == 0) {
                // The bottom is inset for the navigation bar.
                rect.bottom += navBarHeight
            } else if (rect.right + navBarHeight == realSize.x) {
                rect.right += navBarHeight
            } else if (rect.left == navBarHeight) {
                rect.left = 0
            }
        }
        // Extend the rect over the display cutout insets.
        if (rect.width() < realSize.x || rect.height() < realSize.y) {
            if (!activity.isInMultiWindowMode) {
                // Cutout handling is skipped in multi-window mode.
                var displayCutout: DisplayCutout? = null
                try {
                    // Builds an empty DisplayInfo, fills it through the display's getDisplayInfo,
                    // then reads its displayCutout field. Any listed reflection failure leaves
                    // displayCutout null, so no cutout adjustment is made.
                    val displayInfoClass = Class.forName("android.view.DisplayInfo")
                    val displayInfoConstructor = displayInfoClass.getConstructor()
                    displayInfoConstructor.isAccessible = true
                    val displayInfo = displayInfoConstructor.newInstance()
                    val getDisplayInfoMethod = display.javaClass.getDeclaredMethod(
                        "getDisplayInfo",
                        displayInfo.javaClass
                    )
                    getDisplayInfoMethod.isAccessible = true
                    getDisplayInfoMethod.invoke(display, displayInfo)
                    val displayCutoutField: Field =
                        displayInfo.javaClass.getDeclaredField("displayCutout")
                    displayCutoutField.isAccessible = true
                    val value = displayCutoutField.get(displayInfo)
                    // The type check also drops a null field value.
                    if (value is DisplayCutout) {
                        displayCutout = value
                    }
                } catch (e: Exception) {
                    when (e) {
                        is ClassNotFoundException, is NoSuchMethodException, is NoSuchFieldException, is IllegalAccessException, is InvocationTargetException, is InstantiationException -> {
                            /* do nothing*/
                        }
                        else -> {
                            throw e
                        }
                    }
                }
                // Each edge is checked on its own. An edge whose gap to the display edge equals
                // that side's safe inset is moved onto the edge; for example, a safeInsetTop of 80
                // with top 80 sets top to 0.
                if (displayCutout != null) {
                    if (rect.left == displayCutout.safeInsetLeft) {
                        rect.left = 0
                    }
                    if (realSize.x - rect.right == displayCutout.safeInsetRight) {
                        rect.right += displayCutout.safeInsetRight
                    }
                    if (rect.top == displayCutout.safeInsetTop) {
                        rect.top = 0
                    }

                    if (realSize.y - rect.bottom == displayCutout.safeInsetBottom) {
                        rect.bottom += displayCutout.safeInsetBottom
                    }
                }
            }
        }
        return rect
    }
}
