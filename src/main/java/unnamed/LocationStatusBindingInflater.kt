/*
 * Callable object that inflates FragmentLocationStatusBinding from a layout inflater, an optional
 * parent and an attach flag, by delegating to FragmentLocationStatusBinding.inflate. INSTANCE
 * records the owner class, name and JVM signature of that method, so the reference reports the
 * inflate method; those values must match the call in invoke.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvevan.app.databinding.FragmentLocationStatusBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [FragmentLocationStatusBinding.inflate].
 */
class LocationStatusBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentLocationStatusBinding {
        return FragmentLocationStatusBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }

    companion object {
        /**
         * It holds no state, so one shared instance serves all callers.
         */
        @JvmField
        val INSTANCE = LocationStatusBindingInflater(
            3,
            FragmentLocationStatusBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/pelvevan/app/databinding/FragmentLocationStatusBinding;",
            0
        )
    }
}
