package unnamed

import androidx.fragment.app.Fragment

/** What the lobby asks of a fragment's state before it opens another sign-in screen. */
object FragmentStates {
    /** Whether [fragment] is on its way out (removed, as a dismissed sheet is). */
    fun isClosing(fragment: Fragment): Boolean = fragment.isRemoving
}
