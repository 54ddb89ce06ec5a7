package unnamed

import android.graphics.Canvas

object CanvasHolder {
    /**
     * One canvas object shared by every caller of this holder.
     */
    val sharedCanvas = Canvas()

    /**
     * Returns the Android canvas backing [record].
     */
    fun getCanvas(record: DrawingCanvas): Canvas {
        // Throws ClassCastException when record is not an AndroidDrawingCanvas.
        return (record as AndroidDrawingCanvas).canvas
    }
}
