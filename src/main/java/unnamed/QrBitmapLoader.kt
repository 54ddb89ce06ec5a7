/*
 * Renders content as a black-and-white QR bitmap at least size pixels per side on Dispatchers.IO
 * and publishes it through bitmapState. load also checks bitmapState so it skips the work once a
 * bitmap exists.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.MutableState
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class QrBitmapLoader(
  private val size: Int,
  private val bitmapState: MutableState<Bitmap?>,
  private val content: String
) {

  fun load(scope: CoroutineScope) {
    if (bitmapState.value != null) return
    scope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
      val writer = QRCodeWriter()
      // A margin of 0 drops the quiet zone, so the code's modules fill the bitmap edge to edge.
      val hints = mutableMapOf(EncodeHintType.MARGIN to 0)
      val bitMatrix = try {
        writer.encode(content, BarcodeFormat.QR_CODE, size, size, hints)
      } catch (exception: WriterException) {
        // On a WriterException the matrix is null, so the dimensions fall back to size and every
        // pixel becomes white. For example, a size of 200 gives a blank 200x200 bitmap.
        null
      }
      val bitMatrixWidth = bitMatrix?.width ?: size
      val bitMatrixHeight = bitMatrix?.height ?: size
      val qrBitmap = Bitmap.createBitmap(
        bitMatrix?.width ?: size,
        bitMatrix?.height ?: size,
        Bitmap.Config.ARGB_8888
      )

      val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
      for (x in 0 until bitMatrixWidth) {
        for (y in 0 until bitMatrixHeight) {
          if (bitMatrix?.get(x, y) == true) {
            // Pixels are stored row by row, so with a width of 200, x=3 and y=2 land at index 403.
            pixels[y * bitMatrixWidth + x] = Color.BLACK
          } else {
            pixels[y * bitMatrixWidth + x] = Color.WHITE
          }
        }
      }
      qrBitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
      bitmapState.value = qrBitmap
    }
  }
}
