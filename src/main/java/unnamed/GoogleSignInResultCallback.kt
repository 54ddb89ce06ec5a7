package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import timber.log.Timber

/**
 * The result of the Google sign-in screen the lobby starts: the signed-in account goes to
 * [GoogleSignInListener] (its ID token to the view model); a failed or cancelled sign-in is logged.
 */
class GoogleSignInResultCallback(private val activity: LobbyActivityBase) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            GoogleSignInListener(activity).accept(task.getResult(ApiException::class.java))
        } catch (e: ApiException) {
            Timber.w(e, "Google sign-in failed")
        }
    }
}
