/*
 * Shows the location check screen and drives it from the streams of LocationCheckViewModel. The
 * view model is resolved lazily from the fragment's store, creation extras and scope, with no
 * locking, so the first read must come from one thread. observeViewModel sends state updates to
 * onStrategy, which sets the title, the button text and which views are visible. The retry and
 * requirementsError streams only show or hide the progress indicator.
 */
package unnamed

import android.view.View
import com.pelvevan.app.databinding.FragmentLocationStatusBinding
import kotlin.LazyThreadSafetyMode

/**
 * Screen showing the location status, with a retry button and a progress indicator.
 */
class LocationStatusFragment :
    ViewBindingFragment<LocationCheckViewModel, FragmentLocationStatusBinding>(FragmentLocationStatusBinding::inflate) {
    override val viewModel: LocationCheckViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        val scope = FragmentScopes.scopeOf(this)
        ViewModelResolver.resolve(LocationCheckViewModel::class, store, extras, scope, null)
    }

    val resultLauncher = registerForActivityResult(InputContract()) { }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.state, ::onStrategy)
        observe(viewModel.success, ::onDismiss)
        observe(viewModel.retry) {
            binding.progress.visibility = View.VISIBLE
        }
        observe(viewModel.requirementsError) {
            binding.progress.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Progress is shown again on every resume, until the next state or a requirementsError
        // hides it.
        binding.progress.visibility = View.VISIBLE
    }

    private fun onStrategy(state: LocationStatusViewStrategy) {
        with(binding) {
            val isUnfulfilled = state is LocationStatusViewStrategy.Unfulfilled
            val isFulfilled = state == LocationStatusViewStrategy.Fulfilled
            // Unfulfilled and Fulfilled both get the try-again label and Pending gets ok; any
            // other state returns before the views are touched.
            val buttonText = when {
                isUnfulfilled -> R.string.button_try_again
                isFulfilled -> R.string.button_try_again
                state == LocationStatusViewStrategy.Pending -> R.string.ok
                else -> {
                    Assertions.unreachable()
                    return
                }
            }
            container.onClick { viewModel.onRetryClicked() }
            title.text = resolveString(R.string.location_services_are_disabled)
            button.text = resolveString(buttonText)
            // Only Unfulfilled shows the retry container and only Fulfilled shows progress, so
            // Pending hides both.
            container.visibility = if (isUnfulfilled) View.VISIBLE else View.GONE
            progress.visibility = if (isFulfilled) View.VISIBLE else View.GONE
        }
    }

    // Nothing to do when the check succeeds.
    private fun onDismiss(unit: Unit) {
    }
}
