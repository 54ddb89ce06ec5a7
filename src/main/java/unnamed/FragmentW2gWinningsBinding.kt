/*
 * Binds the fragment_w2g_winnings layout: a LinearLayout root with the prize text, two terms
 * switches, the claim button and the back text. inflate inflates detached, attaches only when
 * asked and a parent exists, then calls bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppSwitchButton
import com.pelvevan.app.common.views.StateButton

/** View binding of layout fragment_w2g_winnings: the prize, the two terms, claim and back. */
class FragmentW2gWinningsBinding private constructor(
    private val rootView: LinearLayout,
    val tvPrize: TextView,
    val termsClaim: AppSwitchButton,
    val termsOther: AppSwitchButton,
    val btnClaim: StateButton,
    val btnBack: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentW2gWinningsBinding {
            val root = inflater.inflate(R.layout.fragment_w2g_winnings, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * termsClaim and termsOther share the AppSwitchButton type, so their order in the call
         * against the constructor decides which switch each field holds. The root cast throws for
         * any view that is not a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View): FragmentW2gWinningsBinding = FragmentW2gWinningsBinding(
            view as LinearLayout,
            view.findViewById(R.id.tvPrize),
            view.findViewById(R.id.termsClaim),
            view.findViewById(R.id.termsOther),
            view.findViewById(R.id.btnClaim),
            view.findViewById(R.id.btnBack),
        )
    }
}
