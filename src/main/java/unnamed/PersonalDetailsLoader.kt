/*
 * Prepares the personal details screen from the fragment's view model and binding.
 */
package unnamed

import android.view.View
import com.pelvevan.app.screens.mainmenu.main.personaldetails.PersonalDetailsFragment

class PersonalDetailsLoader(private val fragment: PersonalDetailsFragment) {
    suspend fun load() {
        // Focuses the search input only when the view model asks for it.
        if (fragment.viewModel.shouldFocusInput) {
            val binding = fragment.binding as ScreenViewBinding
            AppHelpers.focusAppEditText(binding.searchInput)
        }

        val binding2 = fragment.binding as ScreenViewBinding
        // The extra card is hidden on every load, whether or not the input was focused.
        binding2.extraCard.visibility = View.GONE
    }
}
