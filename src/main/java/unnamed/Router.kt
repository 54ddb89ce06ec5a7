package unnamed

import android.app.Activity

/** Navigation of a screen host, injected into every [BaseScreen]. */
interface Router {
    /** Opens [activityClass]; an activity opener gets its result back under [requestCode]. */
    fun launchActivityForResult(activityClass: Class<out Activity>, requestCode: Int)

    /**
     * Goes on as signed in: the app's task comes to the front from its launcher, keeping the screen that
     * asks (it goes on to its next step, such as creating a PIN, after this call).
     */
    fun loggedInFlow()
}
