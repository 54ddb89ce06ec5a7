package unnamed

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsFragment
import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsViewModel
import com.pelvevan.app.screens.mainmenu.main.help.contactus.submit
import com.pelvevan.featurecommon.view.CommonPickerField
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The contact-us screen's callbacks (ContactUsFragment): what each of its observers and buttons
 * does with the screen's views and its view model.
 */

/** The attached file's name, or null when nothing is attached. */
class AttachedFileNameMapper : (Attachments.State?) -> String? {
    override fun invoke(state: Attachments.State?): String? = state?.name
}

/** The view model ended the form: the screen closes. */
class FinishEventObserver(private val fragment: ContactUsFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = NavigationHelper.navigateBack(FragmentNavController.find(fragment), fragment)
}

/** Shows a field's check on its input; a field the screen has no input for shows nothing. */
class FieldValidationObserver(
    private val fragment: ContactUsFragment,
    private val entry: Map.Entry<ContactField, *>,
    private val kind: Int,
) : (ValidationResult) -> Unit {
    override fun invoke(result: ValidationResult) {
        val fields = fragment.binding.fields
        // The subject has no text of its own: its input is only marked.
        val (input, text) = when (entry.key) {
            ContactField.Name -> fields.name to R.string.first_name_invalid
            ContactField.Email -> fields.email to R.string.register_email_bad_format
            ContactField.Subject -> fields.subject to null
            ContactField.Message -> fields.message to R.string.message_invalid
            ContactField.LastName, ContactField.Company -> return
        }
        input.setValidationResult(result, text?.let { fragment.resolveString(it) })
    }
}

/** The subject field is shown while [shown]. */
class SubjectFieldObserver(private val fragment: ContactUsFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        fragment.binding.fields.subject.isVisible = shown
    }
}

/** The premium form's topic picker is shown while [shown]. */
class PremiumFieldsObserver(private val fragment: ContactUsFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        fragment.binding.fields.topicPicker.isVisible = shown
    }
}

/** The call item, with the numbers to call and the address to write to, is shown while support is not [available]. */
class SupportStateObserver(private val fragment: ContactUsFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        fragment.binding.callItem.isVisible = !available
    }
}

/** The form's error line is shown while [shown]. */
class ErrorVisibilityObserver(private val fragment: ContactUsFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        fragment.binding.error.isVisible = shown
    }
}

/** The picked file becomes the form's attachment, copied into the app's cache; no pick keeps it as it was. */
class FileResultCallback(private val fragment: ContactUsFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result ?: return
        val context = fragment.requireContext()
        fragment.lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                val directory = File(context.cacheDir, "upload_documents").apply { mkdirs() }
                val copy = File(directory, uri.lastPathSegment?.substringAfterLast('/') ?: "attachment")
                context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                copy
            }
            fragment.viewModel.attachmentState.value = Attachments.State(file.path)
        }
    }
}

/** Removes the attachment. */
class CloseButtonClickListener(private val fragment: ContactUsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.attachmentState.value = null
    }
}

/** Sends the form. */
class SubmitButtonClickListener(private val fragment: ContactUsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { fragment.viewModel.submit() }
    }
}

/** Asks for the topics to pick from, with the one picked now. */
class TopicPickerClickAction(private val fragment: ContactUsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel: ContactUsViewModel = fragment.viewModel
        val selected = viewModel.selectedTopic.value ?: return
        viewModel.topicSelectionEvent.value = viewModel.topics to selected
    }
}

/** Tells [listener] how many views [root] holds and whether its end is in view, on each layout. */
class GlobalLayoutObserver(
    private val root: View,
    private val listener: OnSelectionChangedListener,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        listener.onChanged((root as? ViewGroup)?.childCount ?: 0, !root.canScrollVertically(1))
    }
}

/** A list of topics to pick one from; the picked one goes to [onSelected], closing it to [onDismiss]. */
class PickerDialog(
    private val context: Context,
    private val selected: Topic?,
    private val items: List<Topic>,
    private val onSelected: (Topic) -> Unit,
    private val onDismiss: () -> Unit,
) {
    fun show() {
        AlertDialog.Builder(context)
            .setSingleChoiceItems(items.map { it.name }.toTypedArray(), items.indexOf(selected)) { dialog, which ->
                onSelected(items[which])
                dialog.dismiss()
            }
            .setOnDismissListener { onDismiss() }
            .show()
    }
}

/** A picker field's settings: its [label], how it picks, and its value's colour. */
fun Context.createPickerFieldConfig(label: String, mode: CommonPickerField.Mode, itemId: Int): CommonPickerField.Config =
    CommonPickerField.Config(title = label, mode = mode, valueColor = itemId)
