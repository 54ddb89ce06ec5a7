package unnamed

import android.widget.CompoundButton
import com.pelvevan.app.screens.terms.main.TermsMainFragment

/** The terms check box: checking or unchecking it asks the view model to accept or withdraw. */
class TermsCheckedChangeListener(private val fragment: TermsMainFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) = fragment.viewModel.acceptTerms(checked)
}
