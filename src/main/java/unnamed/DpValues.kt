package unnamed

/**
 * Compose Dp values as their plain Float, the form the flattened callers pass around.
 */
object DpValues {
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = a == b

    @JvmStatic fun asString(dp: Float): String = if (dp.isNaN()) "Dp.Unspecified" else "$dp.dp"
}
