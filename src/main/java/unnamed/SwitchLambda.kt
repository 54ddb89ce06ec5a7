/*
 * One lambda appends the supplier's value, cast to Float, to a list. The other reads weight.value
 * when it runs and passes it to setWeight.
 */
package unnamed

import androidx.compose.runtime.State

internal fun addSuppliedValue(supplier: ValueSupplier): (MutableList<Float>) -> Boolean = { list ->
    list.add(supplier.invoke() as Float)
}

internal fun applyWeight(weight: State<Float>): (DensityScope) -> Unit = { layout ->
    layout.setWeight(weight.value)
}
