/*
 * Checks the navigation options built from a SlideDirection: StyleApplier2 passed to navOptions
 * and IoErrors.createNavOptions each pick the slide animations by direction and set popUpTo from
 * the given id and flag, and createNavOptions also turns on single-top.
 */
package unnamed

import androidx.navigation.navOptions
import com.pelvevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StyleApplier2Test {

    @Test
    fun slideDirectionPicksTheAnimationsAndPopUpToFollowsTheFlag() {
        val left = navOptions(StyleApplier2(SlideDirection.LEFT, 42, true))
        assertEquals(R.anim.slide_in_left, left.enterAnim)
        assertEquals(R.anim.slide_out_right, left.exitAnim)
        // The pop animations mirror the forward ones, so going back with LEFT slides in from the
        // right and out to the left.
        assertEquals(R.anim.slide_in_right, left.popEnterAnim)
        assertEquals(R.anim.slide_out_left, left.popExitAnim)
        assertEquals(42, left.popUpToId)
        assertTrue(left.isPopUpToInclusive())

        val right = navOptions(StyleApplier2(SlideDirection.RIGHT, null, true))
        assertEquals(R.anim.slide_in_right, right.enterAnim)
        assertEquals(R.anim.slide_out_left, right.exitAnim)
        // A null id sets no popUpTo destination, which NavOptions reports as -1.
        assertEquals(-1, right.popUpToId)
    }

    @Test
    fun createNavOptionsSetsPopUpToWithItsInclusiveFlagAndSingleTop() {
        val options = IoErrors.createNavOptions(SlideDirection.RIGHT, 7, true, false)
        assertEquals(R.anim.slide_in_right, options.enterAnim)
        assertEquals(7, options.popUpToId)
        assertEquals(false, options.isPopUpToInclusive())
        assertTrue(options.shouldLaunchSingleTop())
    }
}
