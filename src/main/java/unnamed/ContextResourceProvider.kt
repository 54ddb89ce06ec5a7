package unnamed

import android.content.Context

/** A [ResourceProvider] over the app's resources (the contact form's categories). */
class ContextResourceProvider(private val context: Context) : ResourceProvider {
    override fun getResArray(id: Int): List<String> = context.resources.getStringArray(id).toList()
}
