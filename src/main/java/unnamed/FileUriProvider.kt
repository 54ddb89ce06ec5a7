package unnamed

import android.net.Uri
import java.io.File

/**
 * Абстракция для получения URI файла.
 */
interface FileUriProvider {
    /**
     * Converts a file into a URI.
     */
    fun toUri(file: File): Uri
}
