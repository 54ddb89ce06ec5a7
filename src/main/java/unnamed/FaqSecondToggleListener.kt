package unnamed

import android.view.View
import com.pelvevan.app.screens.mainmenu.main.help.FrequentlyAskedQuestions

/** Shows or hides the FAQ's second answer on each tap of its question, as [FaqToggleListener] does the first. */
class FaqSecondToggleListener(private val faq: FrequentlyAskedQuestions) : View.OnClickListener {
    override fun onClick(view: View) {
        faq.isSecondExpanded = !faq.isSecondExpanded
        faq.binding.subtitleText.visibility = if (faq.isSecondExpanded) View.VISIBLE else View.GONE
    }
}
