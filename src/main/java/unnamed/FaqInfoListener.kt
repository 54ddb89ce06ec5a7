package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelvevan.app.screens.mainmenu.main.help.FrequentlyAskedQuestions
import org.koin.mp.KoinPlatform

/** The FAQ's info icon: opens the operator's full FAQ page ([UrlConfig.urlFaq]) in the browser. */
class FaqInfoListener(private val context: Context, private val faq: FrequentlyAskedQuestions) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = KoinPlatform.getKoin().get<UrlConfig>().urlFaq
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
