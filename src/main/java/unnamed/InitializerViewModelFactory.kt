/*
 * Builds view models by picking the initializer whose a matches the requested class and invoking
 * its b with the extras.
 */
package unnamed

import kotlin.jvm.internal.Reflection

class InitializerViewModelFactory(
    vararg val initializers: gwa<*>
) : androidx.lifecycle.ViewModelProvider.Factory {

    override fun <VM : dwa> create(modelClass: Class<VM>, extras: k92): VM {
        val reference = Reflection.getOrCreateKotlinClass(modelClass)
        // If several entries match one class, the earliest wins.
        val initializerWithViewModelClass = initializers.firstOrNull { it.a == reference }
        // With no match this stays null, and nj5.a is then called with the class's c() and the
        // message.
        val viewModel = initializerWithViewModelClass?.b?.invoke(extras) as dwa?
        @Suppress("UNCHECKED_CAST")
        return viewModel as VM? ?: nj5.a(reference.c(), "No initializer set for given class ")
    }
}
