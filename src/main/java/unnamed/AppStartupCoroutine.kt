package unnamed

import com.pelvevan.app.App
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Run by App.onCreate from the second start on: checks the location permission against the
 * status saved at the last start, and saves the new one.
 */
class AppStartupCoroutine(private val app: App) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (app.locationPermissionChecker.checkLocationPermission()) {
            Timber.i("Location permission was revoked since the last start")
        }
    }
}
