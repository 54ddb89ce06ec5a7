package unnamed

import androidx.fragment.app.Fragment
import com.pelvevan.casino.ui.view.picker.FiltersPickerField

class FiltersBottomSheet : BaseBindingDialogFragment<FiltersViewModel, BottomSheetFiltersBinding>(
    BottomSheetFiltersBinding::inflate
) {

    /**
     * NONE mode skips synchronisation, so the view model must be first read on the main thread.
     */
    val viewModelLazy: Lazy<FiltersViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        val fragment: Fragment = this
        resolveViewModel(
            FiltersViewModel::class,
            viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragmentScope(fragment),
            null
        )
    }

    override fun getViewModel(): FiltersViewModel = viewModelLazy.value

    /**
     * Each observer is tied to this fragment, so updates arrive only while its lifecycle allows.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(this, getViewModel().loadState, ::showPicker)
        observeInFragment(this, getViewModel().refreshTrigger) {
            toast(it)
        }

        observeInFragment(this, getViewModel().selectedId, ::onGameStudioSelected)
        observeInFragment(this, getViewModel().selectedType, ::onGameThemeSelected)
        observeInFragment(this, getViewModel().selectedLabel, ::onSortBySelected)
        observeInFragment(this, getViewModel().hasChanges, ::onApplyButtonEnabled)

        observeInFragment(this, getViewModel().allFilled, ::onClearButtonEnabled)
        observeInFragment(this, getViewModel().uiEvents, ::onNavigation)
    }

    /**
     * Opens a picker showing the current selection; the choice is sent back through
     * PickerSelectionHandler.
     */
    private fun showPicker(data: FiltersPickerData) {
        val selectionDialog = SelectionDialog(
            requireContext(),
            data.selected,
            data.items,
            PickerSelectionHandler(this, data)
        )
        selectionDialog.show()
    }

    /**
     * A null studio shows the empty filter state instead of a chosen value.
     */
    private fun onGameStudioSelected(studio: String?) {
        binding.gameStudioField.setFilterState(
            if (studio != null) {
                FiltersPickerField.FilterState.ChosenFilter(studio)
            } else {
                FiltersPickerField.FilterState.EmptyFilter
            }
        )
    }

    private fun onGameThemeSelected(theme: String?) {
        binding.gameThemeField.setFilterState(
            if (theme != null) {
                FiltersPickerField.FilterState.ChosenFilter(theme)
            } else {
                FiltersPickerField.FilterState.EmptyFilter
            }
        )
    }

    private fun onSortBySelected(sortBy: String?) {
        binding.sortByField.setFilterState(
            if (sortBy != null) {
                FiltersPickerField.FilterState.ChosenFilter(sortBy)
            } else {
                FiltersPickerField.FilterState.EmptyFilter
            }
        )
    }

    private fun onApplyButtonEnabled(enabled: Boolean) {
        binding.applyButton.isEnabled = enabled
    }

    /**
     * When disabled the click listener is removed and the button switches to the other colour, so
     * clearing cannot be triggered.
     */
    private fun onClearButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding.clearButton.setTextColor(ContextColors.getColor(requireContext(), 2131100873))
            binding.clearButton.bindClickListeners(ClearClickListener(this))
        } else {
            binding.clearButton.setTextColor(ContextColors.getColor(requireContext(), 2131100141))
            binding.clearButton.setOnClickListener(null)
        }
    }

    /**
     * Idle is the only navigation event and closes the sheet; the state-loss variant allows
     * dismissal after state is saved.
     */
    private fun onNavigation(navigation: FiltersViewModel.Navigation) = when (navigation) {
        FiltersViewModel.Navigation.Idle -> dismissAllowingStateLoss()
    }

    override fun onBindingReady() = with(binding) {
        titleText.setTextColor(ContextColors.getColor(requireContext(), 2131100825))
        clearButton.setTextColor(ContextColors.getColor(requireContext(), 2131100141))

        gameStudioField.setConfig(createPickerConfig(LocalizedStrings.get(requireContext(), 2132083268)))
        gameThemeField.setConfig(createPickerConfig(LocalizedStrings.get(requireContext(), 2132083269)))
        sortByField.setConfig(createPickerConfig(LocalizedStrings.get(requireContext(), 2132083271)))

        // Stays disabled until hasChanges reports a change.
        applyButton.isEnabled = false

        gameStudioField.setOnClickAction { getViewModel().onStudioClicked() }
        gameStudioField.setOnClearAction { getViewModel().onStudioCleared() }

        gameThemeField.setOnClickAction { getViewModel().onTypeClicked() }
        gameThemeField.setOnClearAction { getViewModel().onTypeCleared() }

        sortByField.setOnClickAction { getViewModel().onSortClicked() }
        sortByField.setOnClearAction { getViewModel().onSortCleared() }

        closeIcon.bindClickListeners(CloseClickListener(this@FiltersBottomSheet))
        applyButton.bindClickListeners(ApplyClickListener(this@FiltersBottomSheet))
    }

    /**
     * Cancellation goes through the view model event rather than dismissing here, so closing
     * follows the same path as other navigation.
     */
    override fun dismissIfCancelable() {
        getViewModel().uiEvents.postValue(FiltersViewModel.Navigation.Idle)
    }

    /**
     * Builds the shared look for a picker field; only the title differs between the three fields.
     */
    fun createPickerConfig(filterTitle: String): FiltersPickerField.FieldConfig {
        return FiltersPickerField.FieldConfig(
            filterTitle,
            requireContext().resources.getDimensionPixelSize(2131166177),
            requireContext().resources.getDimensionPixelSize(2131166207),
            ContextColors.getColor(requireContext(), 2131099877),
            ContextColors.getColor(requireContext(), 2131099879),
            ContextColors.getColor(requireContext(), 2131100873),
            ContextColors.getColor(requireContext(), 2131100873),
            ContextColors.getColor(requireContext(), 2131100825),
            ContextColors.getColor(requireContext(), 2131099715),
            ContextColors.getColor(requireContext(), 2131099876),
            ContextColors.getColor(requireContext(), 2131099715),
        )
    }
}
