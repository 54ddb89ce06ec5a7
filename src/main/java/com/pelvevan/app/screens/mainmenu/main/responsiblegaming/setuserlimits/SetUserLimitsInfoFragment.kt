package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits

import android.view.View
import base.BaseFragment
import base.BaseViewModel
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import lt.betsafe.casino.R
import pr.c_2
import setuserlimitsinfo.SetUserLimitsInfoViewModel

class SetUserLimitsInfoFragment : BaseFragment<FragmentCommonBinding>(
    FragmentCommonBinding::inflate,
) {

    private val viewModel: SetUserLimitsInfoViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        c_2.a(this, SetUserLimitsInfoViewModel::class, null)
    }

    override val viewModelRef: BaseViewModel
        get() = viewModel

    /**
     * Resolves to null unless this fragment sits two levels below a MainMenuBottomSheet with a
     * live binding, so visibility changes are then skipped.
     */
    private val closeBtn get() = (parentFragment?.parentFragment as? MainMenuBottomSheet)?.binding?.closeButton

    fun setCloseButtonVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the sheet header layout does not
        // shift.
        closeBtn?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Restores the sheet's close button so screens shown after this one are not left without it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setCloseButtonVisible(true)
    }

    override fun configure() {
        setupInfo(
            imageId = R.drawable.ic_fit_to_play,
            color = R.color.icon_tint,
            titleId = R.string.set_limits,
            messageId = R.string.set_limits_message,
            confirmText = R.string.set_limits,
            confirmButtonAction = {
                topParentNavController.navigate(R.id.limitsFragment)
                dismiss()
            },
            dismissButtonTextId = R.string.close,
            dismissButtonAction = { dismiss() },
        )
        // Hides the sheet's own close button while this screen shows, leaving the dismiss button
        // as the way out.
        setCloseButtonVisible(false)
    }
}
