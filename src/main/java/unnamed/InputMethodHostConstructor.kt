/*
 * Wraps InputMethodHost's View constructor as a one-argument function value. Reflection metadata
 * names the constructor and its JVM signature, and the companion exposes a single shared instance.
 */
package unnamed

import android.view.View

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to the [InputMethodHost] constructor that takes a [View].
 */
public class InputMethodHostConstructor(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> InputMethodHost {

    override fun invoke(view: View): InputMethodHost = InputMethodHost(view)

    companion object {
        @JvmField
        public val instance: InputMethodHostConstructor = InputMethodHostConstructor(
            1, InputMethodHost::class.java, "<init>", "<init>(Landroid/view/View;)V", 0
        )
    }
}
