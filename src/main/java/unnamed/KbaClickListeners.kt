package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.widget.NestedScrollView
import com.pelvevan.app.screens.mainmenu.main.kba.KbaQuestionFragment

/** Submits the KBA answers. */
class KbaSubmitClickListener(private val fragment: KbaQuestionFragment, private val binding: FragmentKbaQuestionsBinding) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.submit()
}

/** Leaves the questions for the screen before them. */
class KbaBackClickListener(private val fragment: KbaQuestionFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        NavigationHelper.navigateBack(NavigationExtensions.navControllerOf(fragment), fragment, null)
}

/** Opens the operator's help centre for a player who cannot answer. */
class KbaHelpClickListener(private val fragment: KbaQuestionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = runCatching { org.koin.mp.KoinPlatform.getKoin().get<AppConfig>().helpCenterUrl }.getOrNull() ?: return
        runCatching { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}

/** Keeps the back link visible only while the list is at its top. */
class KbaScrollChangeListener(private val binding: FragmentKbaQuestionsBinding) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        binding.backText.visibility = if (scrollY == 0) View.VISIBLE else View.INVISIBLE
    }
}
