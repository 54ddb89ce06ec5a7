/*
 * Back-press callback that is enabled when created and passes itself to the supplied lambda.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

class BackCallback(val onBack: (OnBackPressedCallback) -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack(this)
    }
}
