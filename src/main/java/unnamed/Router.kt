package unnamed

import android.app.Activity

/** Navigation of a screen host, injected into every [BaseScreen]. */
interface Router {
    /** Opens [activityClass]; an activity opener gets its result back under [requestCode]. */
    fun launchActivityForResult(activityClass: Class<out Activity>, requestCode: Int)

    /** Goes on as signed in: the app starts again from its launcher, which routes a signed-in player on. */
    fun loggedInFlow()
}
