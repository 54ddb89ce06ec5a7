@file:JvmName("AuthorizedMainMenuComposables")

package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.pelvevan.app.R

/** The app's version under the signed-in main menu: the label and the installed version name. */
@Composable
internal fun VersionLabel() {
    val context = LocalContext.current
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    Text(text = stringResource(R.string.app_version_number) + " " + versionName)
}
