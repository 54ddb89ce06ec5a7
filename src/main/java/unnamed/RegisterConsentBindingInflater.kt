/*
 * Exposes the binding's inflate function as a plain function value that the fragment's base class
 * is constructed with.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

object RegisterConsentBindingInflater {
    val INFLATER: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentRegisterConsentBinding =
        FragmentRegisterConsentBinding::inflate
}
