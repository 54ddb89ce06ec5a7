package unnamed

import androidx.navigation.fragment.findNavController
import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingFragment

/** The change-marketing success popup's button: back from the screen. */
class SuccessPopupPrimaryAction(private val fragment: ChangeMarketingFragment) : () -> Unit {
    override fun invoke() = fragment.findNavController().navigateBack(fragment)
}

/** The change-marketing success popup closed: back from the screen too. */
class SuccessPopupSecondaryAction(private val fragment: ChangeMarketingFragment) : () -> Unit {
    override fun invoke() = fragment.findNavController().navigateBack(fragment)
}
