package unnamed

import android.os.Looper

object MainThreadHolder {
    // -1 when the main looper's thread cannot be read.
    val MAIN_THREAD_ID: Long = try {
        // Read once when the object is first accessed.
        Looper.getMainLooper().thread.id
    } catch (_: Exception) {
        -1L
    }
}
