/*
 * Composable content for a Fragment, chosen by kind. Kind 0 draws the dynamic form fragment's own
 * content inside BrandTheme. Any other kind draws the home screen, with a centred progress
 * indicator over it while loading. If the fragment's type doesn't match kind, the cast throws
 * ClassCastException.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment

import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationDynamicFormFragment

class FragmentContentLambda(
    val fragment: Fragment,
    val kind: Int,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val formFragment = fragment as AccountVerificationDynamicFormFragment
                BrandTheme(null) { formFragment.ComposeContent() }
            }
            else -> {
                val castFragment = fragment as HomeFragment

                // The state starts as false, so the indicator stays hidden until isLoading emits
                // true.
                val progressVisibility = castFragment.viewModel.isLoading.collectAsState(false)

                val containerModifier = Modifier
                    .fillMaxSize()
                    .testTag(tag = if (castFragment.getDefaultNavigation().casinoMode == CasinoMode.Live) "LiveCasinoHomeScreen" else "CasinoHomeScreen")
                Box(
                    modifier = containerModifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    ScreenContent(castFragment.viewModel)
                    // The indicator is drawn after ScreenContent inside the Box, so it sits on top
                    // of it.
                    if (progressVisibility.value) {
                        ProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }
            }
        }
    }
}
