/*
 * Status screen for a location that could not be found or is not allowed. Each time the fragment
 * resumes, it hides the title, clears the message, logs the case, and shows the
 * not-allowed-country text with a change-country button. Redoing this in onResume resets the views
 * again on return, for example from the chooser. The button launches the location chooser for a
 * result under the chooser's change-country request code.
 */
package unnamed

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentLocationStatusBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvalidLocationStatusFragment : BaseFragment<InvalidLocationViewModel, FragmentLocationStatusBinding>(FragmentLocationStatusBinding::inflate) {

    override val viewModel: InvalidLocationViewModel by viewModel()

    override fun onResume() {
        super.onResume()

        binding.run {
            title.isGone = true
            message.text = ""
            AppLogger.getInstance().log("InvalidLocationStatusFragment onResume could not determine location or it was invalid location")
            subtitle.text = getString(R.string.not_allowed_country_message)
            actionButton.apply {
                setLabel(getString(R.string.change_country))
                isVisible = true
                bindClick {
                    viewModel.navigator.launchActivityForResult(LocationChooserActivity::class.java, LocationChooserActivity.CHANGE_COUNTRY_REQUEST_CODE)
                }
            }
        }
    }
}
