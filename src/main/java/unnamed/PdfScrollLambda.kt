package unnamed

class PdfScrollLambda(private val offset: d77, private val scale: Float, private val maxOffset: d77, private val controller: iw5) : suspend (a82) -> Unit {

    override suspend fun invoke(scope: a82) {
        // The low 32 bits of the packed value hold the y coordinate
        val offsetY = Float.fromBits((offset.a and 0xffffffffL).toInt())

        // At scale 1.0 the scaled offset is zero; at 2.0 it equals the full y offset.
        val scaled = (scale - 1.0f) * offsetY

        // Scrolls by the scaled y offset minus maxOffset's y; for example y 100 at scale 1.5 with
        // max y 20 gives 30.
        val delta = -Float.fromBits((maxOffset.a and 0xffffffffL).toInt()) + scaled
        kv8.a(controller, delta)
    }
}
