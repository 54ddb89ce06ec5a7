/*
 * Koin parameters seeded with a copy of the values from extrasFactory's holder; StateHandle
 * lookups by index or by type skip those values and are answered by androidx.lifecycle.w.a called
 * with storeOwner, while every other type falls back to the base lookup.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder

import kotlin.jvm.internal.ClassReference

/**
 * Parameter holder that answers requests for [StateHandle] from the given [ExtrasSource].
 */
class ViewModelExtras(
    extrasFactory: (() -> ParametersHolder?)?,
    val storeOwner: ExtrasSource,
) : ParametersHolder(
    2,
    initialItems(extrasFactory),
) {
    override fun valueAt(i: Int, reference: ClassReference): Any? {
        // The type check comes first, so index i is ignored for StateHandle.
        return if (reference == StateHandle::class) {
            androidx.lifecycle.w.a(this.storeOwner)
        } else {
            super.valueAt(i, reference)
        }
    }

    override fun getOrNull(reference: ClassReference): Any? {
        return if (reference == StateHandle::class) {
            androidx.lifecycle.w.a(this.storeOwner)
        } else {
            super.getOrNull(reference)
        }
    }

    internal companion object {
        /**
         * Copies the values of the holder made by [extrasFactory], or starts empty.
         */
        private fun initialItems(extrasFactory: (() -> ParametersHolder?)?): ArrayList<Any?> {
            val extras = extrasFactory?.invoke()
            val extrasMap = extras?.values
            return when {
                // Any null along the chain gives an empty list; the copy keeps later changes to
                // the source holder's values out of this one.
                extrasFactory == null || extras == null || extrasMap == null -> arrayListOf()
                else -> ArrayList(extrasMap)
            }
        }
    }
}
