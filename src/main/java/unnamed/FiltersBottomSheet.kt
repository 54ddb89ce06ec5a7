/*
 * Bottom-sheet dialog with three filter fields (game studio, game theme, sort by) plus apply,
 * clear and close controls, all driven by ContentViewModel. onBindingReady sets up the field
 * configs and routes clicks and clears to the view model, while observeViewModel subscribes the
 * fragment to its streams. A field click leads the view model to emit loadState, which opens a
 * SelectionDialog; PickerSelectionHandler then gets the pick, and the chosen values come back
 * through the selected* streams as field states. Closing goes through uiEvents, which the observer
 * turns into a dismissal.
 */
package unnamed

import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.pelvevan.casino.ui.view.picker.FiltersPickerField

class FiltersBottomSheet : BaseBindingDialogFragment<ContentViewModel, BottomSheetFiltersBinding>(
    BottomSheetFiltersBinding::inflate
) {

    override val viewModel: ContentViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()

        // Each loadState emission opens a new picker dialog.
        observeInFragment(viewModel.loadState, ::showPicker)
        observeInFragment(viewModel.refreshTrigger) {
            // Each refreshTrigger value is passed to a FragmentToastCallback bound to this
            // fragment.
            FragmentToastCallback(this).invoke(it)
        }

        observeInFragment(viewModel.selectedStudio, ::onGameStudioSelected)
        observeInFragment(viewModel.selectedTheme, ::onGameThemeSelected)
        observeInFragment(viewModel.selectedSort, ::onSortBySelected)
        observeInFragment(viewModel.hasChanges, ::onApplyButtonEnabled)

        observeInFragment(viewModel.allFilled, ::onClearButtonEnabled)
        observeInFragment(viewModel.uiEvents, ::onNavigation)
    }

    private fun showPicker(data: LoadResult2) {
        // data.selected is the preselected entry and data.items the choices. The handler gets both
        // this fragment and data, so it knows which picker the result belongs to.
        val selectionDialog = SelectionDialog(
            requireContext(),
            data.selected,
            data.items,
            PickerSelectionHandler(this, data)
        )
        selectionDialog.show()
    }

    private fun onGameStudioSelected(studio: String?) {
        // A null value clears the field to EmptyFilter, and any non-null string shows as Chosen;
        // the theme and sort handlers follow the same rule.
        getBinding().gameStudioField.filterState = (
            if (studio != null) {
                FiltersPickerField.FilterState.Chosen(studio)
            } else {
                FiltersPickerField.FilterState.EmptyFilter
            }
        )
    }

    private fun onGameThemeSelected(theme: String?) {
        getBinding().gameThemeField.filterState = (
            if (theme != null) {
                FiltersPickerField.FilterState.Chosen(theme)
            } else {
                FiltersPickerField.FilterState.EmptyFilter
            }
        )
    }

    private fun onSortBySelected(sortBy: String?) {
        getBinding().sortByField.filterState = (
            if (sortBy != null) {
                FiltersPickerField.FilterState.Chosen(sortBy)
            } else {
                FiltersPickerField.FilterState.EmptyFilter
            }
        )
    }

    private fun onApplyButtonEnabled(enabled: Boolean) {
        getBinding().applyButton.isEnabled = enabled
    }

    private fun onClearButtonEnabled(enabled: Boolean) {
        // While disabled, the click listener is removed, so the button only looks like a link and
        // responds after allFilled emits true.
        if (enabled) {
            getBinding().clearButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_link))
            getBinding().clearButton.setOnClickListener { ClearLiveDataLambda(this).invoke(it) }
        } else {
            getBinding().clearButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_negative))
            getBinding().clearButton.setOnClickListener(null)
        }
    }

    /**
     * Idle is the only UiState handled here, and it closes the sheet without the state-saved
     * check, so a dismissal posted late still goes through.
     */
    private fun onNavigation(navigation: ContentViewModel.UiState) = when (navigation) {
        ContentViewModel.UiState.Idle -> dismissAllowingStateLoss()
    }

    override fun onBindingReady() = with(getBinding()) {
        titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
        // Starts in the disabled look with no click listener; onClearButtonEnabled changes both
        // once allFilled emits.
        clearButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_negative))

        gameStudioField.config = (createPickerConfig(requireContext().localizedString(R.string.filter_game_studio)))
        gameThemeField.config = (createPickerConfig(requireContext().localizedString(R.string.filter_game_theme)))
        sortByField.config = (createPickerConfig(requireContext().localizedString(R.string.filter_sort_by)))

        // Apply stays disabled until hasChanges emits true.
        applyButton.isEnabled = false

        gameStudioField.onClickAction = { viewModel.onStudioClicked() }
        gameStudioField.onClearAction = { viewModel.onStudioCleared() }

        gameThemeField.onClickAction = { viewModel.onTypeClicked() }
        gameThemeField.onClearAction = { viewModel.onTypeCleared() }

        sortByField.onClickAction = { viewModel.onSortClicked() }
        sortByField.onClearAction = { viewModel.onSortCleared() }

        // Closing does not dismiss directly; dismissIfCancelable sends the request through the
        // view model.
        closeIcon.bind { dismissIfCancelable() }
        applyButton.bind { viewModel.onApplyClicked() }
    }

    override fun dismissIfCancelable() {
        // Posting Idle hands dismissal to the uiEvents observer, which calls onNavigation. Because
        // postValue delivers later on the main thread, the dialog closes after this call returns.
        viewModel.uiEvents.postValue(ContentViewModel.UiState.Idle)
    }

    /**
     * Every field gets the same border width, corner radius and colors, and only the title
     * differs. The arguments are positional, so their order must match the Config constructor;
     * text_link and field_background are each passed twice.
     */
    fun createPickerConfig(filterTitle: String): FiltersPickerField.Config {
        return FiltersPickerField.Config(
            filterTitle,
            requireContext().resources.getDimensionPixelSize(R.dimen.border_width),
            requireContext().resources.getDimensionPixelSize(R.dimen.field_corner_radius),
            ContextCompat.getColor(requireContext(), R.color.field_border),
            ContextCompat.getColor(requireContext(), R.color.field_border_focused),
            ContextCompat.getColor(requireContext(), R.color.text_link),
            ContextCompat.getColor(requireContext(), R.color.text_link),
            ContextCompat.getColor(requireContext(), R.color.text_primary),
            ContextCompat.getColor(requireContext(), R.color.field_background),
            ContextCompat.getColor(requireContext(), R.color.field_icon),
            ContextCompat.getColor(requireContext(), R.color.field_background),
        )
    }
}
