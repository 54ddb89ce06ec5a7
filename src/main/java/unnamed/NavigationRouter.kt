package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Bound in ServiceBindings, and the screens' [Router] (DiModuleLoader's RouterDefinition builds it).
 * Opens screens from the context Koin holds: from the application context they start in its task.
 */
class NavigationRouter : Router, KoinComponent {
    private val context: Context by inject()

    override fun launchActivityForResult(activityClass: Class<out Activity>, requestCode: Int) {
        val intent = Intent(context, activityClass)
        when (val opener = context) {
            is Activity -> opener.startActivityForResult(intent, requestCode)
            else -> opener.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun loggedInFlow() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
