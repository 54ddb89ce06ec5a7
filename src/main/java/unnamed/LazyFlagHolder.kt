/*
 * Shared object holding one DefaultValueHolder built from FalseSupplier.
 */
package unnamed

internal object LazyFlagHolder {
    val flag = DefaultValueHolder(FalseSupplier)
}
