package unnamed

import android.os.Bundle
import android.view.View

class RegisterPersonalFragment : BaseViewBindingFragment<RegisterPersonalViewModel, PickerOwnerState>(
    RegisterPersonalBindingInflater
) {
    /**
     * Kept across view recreation and cleared only in onDestroy, so one adapter serves every view
     * of this fragment.
     */
    var datePicker: JobInfoAdapter? = null

    /**
     * Unsynchronized lazy is enough because the view model is only read on the main thread.
     */
    override val viewModel: RegisterPersonalViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelResolver.get(
            RegisterPersonalViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.createViewModelLazy(this),
            null
        )
    }
    val phonePicker: FormFieldBinder by lazy { FormFieldBinder() }

    /**
     * The picker holds a context and a fragment callback, so it is dropped when the fragment
     * itself goes.
     */
    override fun onDestroy() {
        datePicker = null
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
        FragmentUtils.applyLightSystemBars(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Display metrics are measured before the base class builds views that may depend on them.
        ActivityUtils.measureDisplay(requireActivity())
        super.onViewCreated(view, savedInstanceState)

        ViewModelFlowHelpers.launchFlowWithDefaults(
            viewModel,
            null,
            LoadBalanceAction(viewModel, null),
            null,
            LoadOverviewAction(viewModel, null),
            13
        )
    }

    override fun setupViews() {
        with(binding) {
            nextButton.bind(PersonalDetailsHandler(this@RegisterPersonalFragment, 3))
            backButton.bind(FragmentActionHandler(this@RegisterPersonalFragment, 2))

            // Reuse the existing picker after a view rebuild; only the first setup creates one.
            if (datePicker == null) {
                datePicker = JobInfoAdapter(requireContext(), FragmentInvoker(this@RegisterPersonalFragment, 1))
            }
            phonePicker.setupList(requireContext(), binding.personalData, datePicker!!)
        }
    }

    /**
     * Field observers are registered only after initFields arrives, because loaders and pickers
     * depend on the field list.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(this@RegisterPersonalFragment, viewModel.initFields) { fields ->
            with(viewModel.formState) {
                // Stored values are pushed into the new views first, so a rebuilt screen shows
                // what was entered before.
                for ((key, value) in fieldValues) {
                    phonePicker.applyValue(binding.personalData, key, value.value)
                }
                // Each field loader gets its own observer tied to its map entry.
                for (entry in fieldLoaders.entries) {
                    observeInFragment(
                        this@RegisterPersonalFragment,
                        entry.value,
                        EntryObserver(this@RegisterPersonalFragment, entry)
                    )
                }
            }

            observeInFragment(
                this@RegisterPersonalFragment,
                viewModel.dateOfBirthPicker,
                DateOfBirthPickerReference(
                    1, this@RegisterPersonalFragment, RegisterPersonalFragment::class.java,
                    "onShowDateOfBirthPicker", "onShowDateOfBirthPicker(Lkotlin/Pair;)V", 0
                )
            )
            observeInFragment(
                this@RegisterPersonalFragment,
                viewModel.provincePicker,
                ProvincePickerReference(
                    1, this@RegisterPersonalFragment, RegisterPersonalFragment::class.java,
                    "onShowProvincePicker", "onShowProvincePicker(Lkotlin/Pair;)V", 0
                )
            )
            observeInFragment(
                this@RegisterPersonalFragment,
                viewModel.genderPicker,
                GenderPickerReference(
                    1, this@RegisterPersonalFragment, RegisterPersonalFragment::class.java,
                    "onShowGenderPicker", "onShowGenderPicker(Lkotlin/Pair;)V", 0
                )
            )
            observeInFragment(this@RegisterPersonalFragment, viewModel.dialogMessage, DialogMessageObserver(this@RegisterPersonalFragment))
            observeInFragment(
                this@RegisterPersonalFragment,
                viewModel.navigation,
                NavigationReference(
                    1, this@RegisterPersonalFragment, RegisterPersonalFragment::class.java,
                    "onNavigate",
                    "onNavigate(Lcom/pelvevan/app/screens/auth/register/personal/RegisterPersonalViewModel\$Navigation;)V", 0
                )
            )
            observeInFragment(
                this@RegisterPersonalFragment,
                viewModel.addressSuggestions,
                AddressSuggestionReference(
                    1, this@RegisterPersonalFragment, RegisterPersonalFragment::class.java,
                    "onSuggestAddress", "onSuggestAddress(Ljava/util/List;)V", 0
                )
            )
            observeInFragment(
                this@RegisterPersonalFragment,
                viewModel.errorBanner,
                ErrorBannerObserver(this@RegisterPersonalFragment, 2)
            )

            // Binding happens after all observers are in place, so no picker or navigation event
            // from the fields is missed.
            phonePicker.bindFields(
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
        observeInFragment(this@RegisterPersonalFragment, viewModel.initError) { errorEvent ->
            showErrorDialog2(
                errorEvent,
                ActionDispatcher(this@RegisterPersonalFragment, 1),
                ErrorRetryAction(this@RegisterPersonalFragment, 1)
            )
        }
    }
}
