package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Content URIs for the app's files through its CustomFileProvider, for other apps to open. */
class FileProviderUriProvider(private val context: Context) : FileUriProvider {
    override fun toUri(file: File): Uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
}
