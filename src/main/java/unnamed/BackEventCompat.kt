/*
 * Wraps a platform BackEvent by reading its touch position, progress and swipe edge into fields
 * once at construction through Api34Impl; toString prints all four values.
 */
package unnamed

import android.window.BackEvent

internal class BackEventCompat(backEvent: BackEvent) {
   val touchX: Float = Api34Impl.getTouchX(backEvent)

   val touchY: Float = Api34Impl.getTouchY(backEvent)

   val progress: Float = Api34Impl.getProgress(backEvent)

   val swipeEdge: Int = Api34Impl.getSwipeEdge(backEvent)

   override fun toString(): String {
      val builder: StringBuilder = StringBuilder().append("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY).append(", progress=").append(this.progress).append(", swipeEdge=").append(this.swipeEdge).append('}')
      return builder.toString()
   }
}
