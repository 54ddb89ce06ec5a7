package unnamed

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment
import java.time.ZonedDateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterPersonalFragment : BaseViewBindingFragment<RegisterPersonalViewModel, PickerOwnerState>(
    RegisterPersonalBindingInflater
) {
    /**
     * Kept across view recreation and cleared only in onDestroy, so one adapter serves every view
     * of this fragment.
     */
    var fieldsAdapter: JobInfoAdapter? = null

    /**
     * Unsynchronized lazy is enough because the view model is only read on the main thread.
     */
    override val viewModel: RegisterPersonalViewModel by viewModel()
    val fieldBinder: FormFieldBinder by lazy { FormFieldBinder() }

    /**
     * The adapter holds a context and a fragment callback, so it is dropped when the fragment
     * itself goes.
     */
    override fun onDestroy() {
        fieldsAdapter = null
        super.onDestroy()
    }

    /**
     * Detaching the adapter stops the list from holding on to the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        binding.personalData.fieldsList.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Display metrics are measured before the base class builds views that may depend on them.
        ActivityUtils.measureDisplay(requireActivity())
        super.onViewCreated(view, savedInstanceState)

        // The brand's fields, started from the registration's bundle; a failure is the step's init error.
        ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, null, viewModel.initErrors::update) {
            PersonalDataSaver(viewModel).save()
        }
    }

    override fun setupViews() {
        with(binding) {
            nextButton.setDebouncedClickListener { viewModel.submit() }
            backButton.setDebouncedClickListener { (parentFragment as? FragmentOwner)?.onUserActionDone() }

            // Reuse the existing adapter after a view rebuild; only the first setup creates one.
            if (fieldsAdapter == null) {
                fieldsAdapter = JobInfoAdapter()
            }
            fieldBinder.setupList(requireContext(), binding.personalData, fieldsAdapter!!)
        }
    }

    /**
     * Field observers are registered only after initFields arrives, because loaders and pickers
     * depend on the field list.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(this@RegisterPersonalFragment, viewModel.initFields) { fields ->
            with(viewModel.sessionStore) {
                // Stored values are pushed into the new views first, so a rebuilt screen shows
                // what was entered before, and so are the values picked or filled in later.
                for ((key, value) in fieldValues) {
                    observeInFragment(this@RegisterPersonalFragment, value) { fieldBinder.applyValue(binding.personalData, key, it) }
                }
                // Each field's check gets its own observer tied to its map entry.
                for (entry in fieldValidations.entries) {
                    observeInFragment(this@RegisterPersonalFragment, entry.value) {
                        fieldBinder.showValidation(binding.personalData, entry.key, it)
                    }
                }
            }

            // The step's errors are shown by the base (BaseViewModel4.errors).
            observeInFragment(this@RegisterPersonalFragment, viewModel.sessionStore.dateRangeState, ::onShowDateOfBirthPicker)
            observeInFragment(this@RegisterPersonalFragment, viewModel.sessionStore.regionListState, ::onShowProvincePicker)
            observeInFragment(this@RegisterPersonalFragment, viewModel.sessionStore.genderListState, ::onShowGenderPicker)
            observeInFragment(this@RegisterPersonalFragment, viewModel.events, ::onNavigate)
            observeInFragment(this@RegisterPersonalFragment, viewModel.sessionStore.suggestionsState, ::onSuggestAddress)

            // Binding happens after all observers are in place, so no picker or navigation event
            // from the fields is missed.
            fieldBinder.bindFields(
                this@RegisterPersonalFragment,
                binding.personalData,
                fields,
                viewModel::onAction,
                viewModel::onField
            )

            // The buttons appear only once fields are bound, so the user cannot go on with an
            // empty form.
            binding.nextButton.visibility = View.VISIBLE
            binding.backButton.visibility = View.VISIBLE
        }

        // Init errors are observed apart from initFields, so a failed load still shows a dialog
        // with retry.
        observeInFragment(this@RegisterPersonalFragment, viewModel.initErrors) { errorEvent ->
            showErrorDialog(
                errorEvent,
                { (parentFragment as? FragmentOwner)?.onUserActionDone() },
                {
                    ViewModelFlowHelpers.launchFlowWithDefaults(viewModel, null, viewModel.initErrors::update) {
                        PersonalDataSaver(viewModel).save()
                    }
                }
            )
        }
    }

    /** The birth date's picker, from the latest date the brand's minimum age allows back. */
    fun onShowDateOfBirthPicker(range: Pair<ZonedDateTime, ZonedDateTime>) {
        showDatePicker(range.first, range.second) { viewModel.onField(FieldKey.DateOfBirth, it) }
    }

    fun onShowProvincePicker(selection: Pair<List<ProvinceEntity>, ProvinceEntity?>) =
        showPicker(selection.first.map { it.name }) { viewModel.onField(FieldKey.Province, selection.first[it]) }

    fun onShowGenderPicker(selection: Pair<List<Gender>, Gender?>) =
        showPicker(selection.first.map { it.name }) { viewModel.onField(FieldKey.Gender, selection.first[it]) }

    /** The address service's matches for the typed address line; a pick fills the address. */
    fun onSuggestAddress(items: List<PhoneCodeDialog.Item>) {
        val matches = items.filterIsInstance<PhoneCodeDialog.Item.Entry>().map { it.address }
        if (matches.isNotEmpty()) showPicker(matches.map { it.text }) { viewModel.onAddressPicked(matches[it]) }
    }

    fun onNavigate(event: RegisterPersonalViewModel.RegisterEvent) {
        when (event) {
            RegisterPersonalViewModel.RegisterEvent.Submitted -> (parentFragment as? AuthRegisterFragment)?.onRegisterSuccess()
            RegisterPersonalViewModel.RegisterEvent.Cancelled -> (parentFragment as? FragmentOwner)?.onUserActionDone()
        }
    }

    private fun showPicker(names: List<String>, onPick: (Int) -> Unit) {
        AlertDialog.Builder(requireContext()).setItems(names.toTypedArray()) { _, which -> onPick(which) }.show()
    }
}
