package unnamed

import android.content.DialogInterface
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.DocumentSelectionState
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsFragment
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadFileCoroutine
import com.pelvevan.domain.models.auth.LoginData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/*
 * What the document upload screen (UploadDocumentsFragment and its composables) calls and nothing
 * held, written from its calls.
 */

/** A text by its key in the loaded translations, in a composable. */
@Composable
fun stringResource(key: String): String = StringResources.getStringByKey(LocalContext.current, key)

/** Collects [flow] (a view model's events) for the lifetime of the fragment's view. */
fun <T> Fragment.observeInFragment(flow: Flow<T>, onChanged: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch { flow.collect { onChanged(it) } }
}

/** The picked or photographed file for the document type the player chose; nothing when cancelled. */
class DocumentPickedHandler(private val fragment: UploadDocumentsFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val viewModel = fragment.viewModel
        val type = viewModel.selectedType
        val pick = UploadFileCoroutine(viewModel, type, uri, viewModel.statusByType[type] ?: DocumentSelectionState.Empty())
        ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, block = { scope -> with(pick) { scope.invoke() } })
    }
}

/** Lets the next guarded action of the upload screen run. */
class ResetBusyStep(private val viewModel: UploadDocumentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.busy.set(false)
}

/** A screen that hosts a navigation graph of its own. */
interface NavHostOwner {
    val navHostFragment: NavHostFragment?
    val graphId: Int
}

/** The responsible-gaming dialog's arguments as a graph's start. */
data class ResponsibleGamingDialogArgs(
    val isMajorError: Boolean,
    val loginData: LoginData?,
    val isBiometrics: Boolean,
    val type: ResponsibleGamingDialogType,
) {
    fun toBundle() = bundleOf("isMajorError" to isMajorError, "loginData" to loginData, "isBiometrics" to isBiometrics, "type" to type)
}

/** The dialog [fragment] is shown in, if any. */
fun findParentDialog(fragment: Fragment): DialogFragment? =
    generateSequence(fragment.parentFragment) { it.parentFragment }.filterIsInstance<DialogFragment>().firstOrNull()

/** The permission explanation's confirm: asks for the permissions the upload screen needs next. */
class ConfirmClickListener(private val fragment: UploadDocumentsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.permissionLauncher.launch(fragment.viewModel.nextPermissions.map { it.manifestName }.toTypedArray())
    }
}

/** The permission explanation's cancel: closes it. */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
