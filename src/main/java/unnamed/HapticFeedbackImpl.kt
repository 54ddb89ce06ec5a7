/*
 * Forwards a haptic code to the wrapped View's performHapticFeedback, unchanged, for the codes 16,
 * 6, 13, 23, 0, 17, 27, 26, 9, 22, 21 and 1. Any other value produces no feedback.
 */
package unnamed

import android.view.View

class HapticFeedbackImpl(
    val view: View,
) : HapticPerformer {
    /**
     * Supporting another code takes another branch, because unlisted values fall through silently.
     */
    override fun performHaptic(hapticFeedback: Int) {
        if (hapticFeedback == 16) {
            view.performHapticFeedback(16)
        } else if (hapticFeedback == 6) {
            view.performHapticFeedback(6)
        } else if (hapticFeedback == 13) {
            view.performHapticFeedback(13)
        } else if (hapticFeedback == 23) {
            view.performHapticFeedback(23)
        } else if (hapticFeedback == 0) {
            view.performHapticFeedback(0)
        } else if (hapticFeedback == 17) {
            view.performHapticFeedback(17)
        } else if (hapticFeedback == 27) {
            view.performHapticFeedback(27)
        } else if (hapticFeedback == 26) {
            view.performHapticFeedback(26)
        } else if (hapticFeedback == 9) {
            view.performHapticFeedback(9)
        } else if (hapticFeedback == 22) {
            view.performHapticFeedback(22)
        } else if (hapticFeedback == 21) {
            view.performHapticFeedback(21)
        } else if (hapticFeedback == 1) {
            view.performHapticFeedback(1)
        }
    }
}
