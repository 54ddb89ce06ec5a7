/*
 * Runs a contact form screen with text fields, a topic picker, a file attachment, and submit and
 * close buttons, all backed by ContactUsViewModel. setupViews sends user input to the view model
 * through setFieldValue. observeViewModel subscribes to the view model's streams and passes each
 * value to a private handler that changes view visibility or field state. The globalLayoutListener
 * field is shared state: onSlidingHeader sets and clears it, and onDestroyView clears it. The
 * actions stream drives navigation: Submit shows a popup, the popup's callbacks push Close, and
 * Close navigates back.
 */
package com.pelvevan.app.screens.mainmenu.main.help.contactus

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.map
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonPickerField
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AttachedFileNameMapper
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.CloseButtonClickListener
import unnamed.ContactField
import unnamed.ContactUsFilePickerAction
import unnamed.DialogHelper
import unnamed.ErrorVisibilityObserver
import unnamed.FieldValidationObserver
import unnamed.FileResultCallback
import unnamed.FinishEventObserver
import unnamed.FragmentContactUsBinding
import unnamed.FragmentNavController
import unnamed.GlobalLayoutObserver
import unnamed.LifecycleObservers.observe
import unnamed.NavigationHelper
import unnamed.OnSelectionChangedListener
import unnamed.PickerDialog
import unnamed.PremiumFieldsObserver
import unnamed.StringResources
import unnamed.SubjectFieldObserver
import unnamed.SubmitButtonClickListener
import unnamed.SupportStateObserver
import unnamed.Topic
import unnamed.TopicPickerClickAction
import unnamed.bind
import unnamed.createPickerFieldConfig

class ContactUsFragment : BaseViewBindingFragment<ContactUsViewModel, FragmentContactUsBinding>(
    FragmentContactUsBinding::inflate
), OnSelectionChangedListener {
    /**
     * Holds the layout listener this fragment has registered on the root view, or null when there
     * is none. Every path that adds a listener first removes the stored one, so at most one is
     * attached at a time.
     */
    var globalLayoutListener: GlobalLayoutObserver? = null
    override val viewModel by viewModel<ContactUsViewModel>()
    @JvmField
    val filePicker = registerForActivityResult(ActivityResultContracts.OpenDocument(), FileResultCallback(this))

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            observe(this@ContactUsFragment, actions, this@ContactUsFragment::onNavigation)
            observe(this@ContactUsFragment, finishEvent, FinishEventObserver(this@ContactUsFragment))
            observe(
                this@ContactUsFragment,
                attachmentState.map(AttachedFileNameMapper()),
                this@ContactUsFragment::onAttachedFile
            )
            // Registers one observer per fieldValidations entry and hands it the whole entry, so
            // each observer knows which field its value belongs to.
            for (entry in fieldValidations.entries) {
                observe(this@ContactUsFragment, entry.value, FieldValidationObserver(this@ContactUsFragment, entry, 1))
            }
            observe(this@ContactUsFragment, isSubmitEnabled, this@ContactUsFragment::setSubmitButtonState)
            observe(this@ContactUsFragment, isGlobalProgressVisible, this@ContactUsFragment::onSlidingHeader)
            observe(this@ContactUsFragment, showSubjectField, SubjectFieldObserver(this@ContactUsFragment, 0))
            observe(this@ContactUsFragment, showPremiumFields, PremiumFieldsObserver(this@ContactUsFragment, 1))
            observe(this@ContactUsFragment, isSupportAvailable, SupportStateObserver(this@ContactUsFragment, 1))
            observe(this@ContactUsFragment, topicSelectionEvent, this@ContactUsFragment::showCategoryPicker)
            observe(this@ContactUsFragment, isErrorShown, ErrorVisibilityObserver(this@ContactUsFragment, 0))
            observe(this@ContactUsFragment, selectedTopic, this@ContactUsFragment::categoryValueChanged)
        }
    }

    override fun onPause() {
        // onExit runs before super.onPause and onEnter runs after super.onResume, so the view
        // model's enter and exit calls bracket the resumed period.
        viewModel.onExit()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEnter()
    }

    override fun onDestroyView() {
        // Detaches the listener while the binding's root is still reachable, so it does not stay
        // registered on a view tree that is being destroyed.
        globalLayoutListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        super.onDestroyView()
    }

    override fun setupViews() {
        with(binding) {
            val callItem = callItem
            val topicPicker = fields.topicPicker
            fields.run {
                // Each listener tags its text and touched flag with a ContactField, so one
                // setFieldValue method can serve all four fields.
                subject.setListener { input, isTouched -> viewModel.setFieldValue(ContactField.Subject, input, isTouched) }
                email.setListener { input, isTouched -> viewModel.setFieldValue(ContactField.Email, input, isTouched) }
                message.setListener { input, isTouched -> viewModel.setFieldValue(ContactField.Message, input, isTouched) }
                name.setListener { input, isTouched -> viewModel.setFieldValue(ContactField.Name, input, isTouched) }
            }
            attachment.bind { ContactUsFilePickerAction(this@ContactUsFragment).invoke(Unit) }
            submit.button.setOnClickListener(SubmitButtonClickListener(this@ContactUsFragment))
            close.close.setOnClickListener(CloseButtonClickListener(this@ContactUsFragment))
            // Both checks compare against false, so a null value leaves callItem unchanged. The
            // value is read once here rather than observed, so later changes do not reach these
            // two calls.
            if (viewModel.isSupportAvailable.value == false) callItem.setPhone("+000 000 00000")
            if (viewModel.isSupportAvailable.value == false) callItem.setEmail("info@contact.example")
            topicPicker.setConfig(
                requireContext().createPickerFieldConfig(
                    label = StringResources.getString(requireContext(), R.string.category),
                    mode = CommonPickerField.Mode.INTERNAL,
                    itemId = DialogHelper.getColor(requireContext(), R.color.button_border)
                )
            )
            topicPicker.setOnClickAction(TopicPickerClickAction(this@ContactUsFragment, 1))
        }
    }

    /**
     * Hides the header once the bottom is reached and shows it otherwise. A non-positive item
     * count returns early, so onChanged(0, true) leaves the header as it was.
     */
    override fun onChanged(itemCount: Int, isBottomReached: Boolean) {
        if (itemCount <= 0) return
        binding.apply { header.visibility = if (isBottomReached) View.GONE else View.VISIBLE }
    }

    private fun onNavigation(navigation: ContactUsViewModel.Action) {
        when (navigation) {
            ContactUsViewModel.Action.Submit -> {
                // The `as` cast throws ClassCastException if the fragment is hosted by an activity
                // that is not a BaseScreen, or by none.
                val host = activity as BaseScreen<*, *>
                val context = requireContext()
                val currentView = view
                val icon = DialogHelper.getDrawable(requireContext(), R.drawable.ic_popup_error)
                host.showPopup(
                    context,
                    currentView,
                    resolveString(R.string.contact_us_success_title),
                    resolveString(R.string.contact_us_success_message),
                    icon,
                    resolveString(R.string.close),
                    null,
                    { viewModel.actions.value = ContactUsViewModel.Action.Close },
                    null,
                    { viewModel.actions.value = ContactUsViewModel.Action.Close },
                    false
                )
            }
            ContactUsViewModel.Action.Close -> NavigationHelper.navigateBack(FragmentNavController.find(this), this)
        }
    }

    private fun onUserLoggedIn(isLoggedIn: Boolean) {
        with(binding.fields) {
            // Each of the three fields is visible only when isLoggedIn is false; the name field is
            // not touched.
            subject.visibility = if (!isLoggedIn) View.VISIBLE else View.GONE
            email.visibility = if (!isLoggedIn) View.VISIBLE else View.GONE
            message.visibility = if (!isLoggedIn) View.VISIBLE else View.GONE
        }
    }

    private fun onAttachedFile(fileName: String?) {
        // Exactly one of the file container and the submit button is visible. A name such as
        // "a.pdf" shows the container with that name and hides submit, while null does the reverse
        // and clears the text.
        binding.close.container.visibility = if (fileName != null) View.VISIBLE else View.GONE
        binding.submit.button.visibility = if (fileName == null) View.VISIBLE else View.GONE
        binding.close.fileName.text = fileName
    }

    private fun setSubmitButtonState(isValid: Boolean) {
        binding.submit.button.setValid(isValid)
    }

    // Attaches a layout listener on the root view while enabled and detaches it otherwise
    private fun onSlidingHeader(isEnabled: Boolean) {
        if (isEnabled) {
            val root = binding.root
            // Removes any earlier listener before adding a new one, so repeated true emissions do
            // not stack listeners on the view tree.
            globalLayoutListener?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            val listener = GlobalLayoutObserver(root, this)
            root.viewTreeObserver.addOnGlobalLayoutListener(listener)
            globalLayoutListener = listener
        } else {
            val listener = globalLayoutListener
            // A false emission with no stored listener does nothing.
            if (listener != null) {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                globalLayoutListener = null
            }
        }
    }

    private fun showCategoryPicker(categories: Pair<List<Topic>, Topic?>) {
        // The pair's second element is the current selection and its first is the list of topics.
        // A pick is written to selectedTopic, which is observed, so categoryValueChanged then
        // updates the picker display. The final callback is empty.
        PickerDialog(
            requireContext(),
            categories.second,
            categories.first,
            { viewModel.selectedTopic.value = it },
            {}
        ).show()
    }

    private fun categoryValueChanged(category: Topic) {
        // The label comes from resolveFormattedString applied to category.name, and the Topic
        // itself is kept as the payload of the selected value.
        val value = CommonPickerField.SelectedValue(resolveFormattedString(category.name), category)
        binding.fields.topicPicker.setSelectedValue(value)
    }
}
