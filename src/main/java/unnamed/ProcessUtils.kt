package unnamed

import android.app.Application
import android.content.Context
import androidx.work.Configuration

internal object ProcessUtils {
    private val TAG = Logger3.createLogTag("ProcessUtils")

    fun isMainProcess(context: Context, config: Configuration): Boolean {
        // Application.getProcessName needs API 28 or newer.
        val currentProcessName: String = Application.getProcessName()
        val configuredProcessName = config.defaultProcessName
        val mainProcessName = if (!configuredProcessName.isNullOrEmpty()) configuredProcessName
            else context.applicationInfo.processName

        // Compares the current process with the configured default process name, or with the
        // application's default process name when none is configured.
        return currentProcessName == mainProcessName
    }
}
