/*
 * Callback that tells the platform autofill manager the owner's view, at viewIndex, was entered,
 * passing the given bounds as a Rect.
 */
package unnamed

import android.graphics.Rect

class ViewEnteredNotifier(
    val owner: AutofillNode,
    val viewIndex: Int
) : Function4<Int, Int, Int, Int, Unit> {

    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        owner.autofillManager.platformManager.notifyViewEntered(
            owner.view,
            viewIndex,
            Rect(left, top, right, bottom)
        )
    }
}
