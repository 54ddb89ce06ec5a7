/*
 * Exposes the shared do-nothing NodeInfoWrapper callback as a static JVM field.
 */
package unnamed

object ModifierFactory {
    @JvmField
    val noOp: (NodeInfoWrapper) -> Unit = NoOpCallback5
}
