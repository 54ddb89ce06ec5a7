package unnamed

import android.content.Context

/** The message a screen shows for an error. */
interface ErrorMapper {
    fun map(context: Context, error: Throwable): String?
}
