package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Hands a sign-in step's response ([response], null when it has none) to the screen that hosts
 * the flow, as the fragment result "authResponse".
 */
fun Fragment.sendAuthResponse(response: String?) =
    parentFragmentManager.setFragmentResult("authResponse", bundleOf("response" to response))
