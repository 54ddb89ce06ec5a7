package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import setuserlimitsinfo.SetUserLimitsInfoViewModel
import unnamed.BaseViewBindingFragment
import unnamed.NavigationHelper

class SetUserLimitsInfoFragment : BaseViewBindingFragment<SetUserLimitsInfoViewModel, FragmentCommonBinding>(
    FragmentCommonBinding::inflate,
) {

    override val viewModel: SetUserLimitsInfoViewModel by viewModel()

    /**
     * The screen's own close button; null once the view is gone, so visibility changes are then
     * skipped.
     */
    private val closeBtn get() = bindingValue?.closeButton

    fun setCloseButtonVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the header layout does not
        // shift.
        closeBtn?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Restores the close button so screens shown after this one are not left without it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setCloseButtonVisible(true)
    }

    override fun setupViews() {
        showErrorContent(
            R.drawable.ic_fit_to_play,
            R.color.icon_tint,
            R.string.set_limits,
            R.string.set_limits_message,
            R.string.set_limits,
            {
                // The limits screen takes this notice's place.
                findNavController().navigate(
                    R.id.limitsFragment, null,
                    NavOptions.Builder().setPopUpTo(R.id.setUserLimitsInfoFragment, true).build(),
                )
            },
            R.string.close,
        ) { NavigationHelper.navigateBack(findNavController(), this) }
        // Hides the close button while this screen shows, leaving the dismiss button as the way out.
        setCloseButtonVisible(false)
    }
}
