/*
 * Wraps BottomSheetSearchBinding.inflate as a function value, so the bottom sheet's base class can
 * inflate its binding through one shared object.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

internal object BottomSheetSearchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetSearchBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetSearchBinding {
        return BottomSheetSearchBinding.inflate(inflater, parent, attachToParent)
    }
}
