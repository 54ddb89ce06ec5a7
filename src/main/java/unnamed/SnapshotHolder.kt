/*
 * Holds one shared ColorPalette, built once from fixed arguments.
 */
package unnamed

object SnapshotHolder {

    @JvmField
    val instance: ColorPalette = ColorPalette(
        -927785924,
        SnapshotConfig(),
        false
    )

}
