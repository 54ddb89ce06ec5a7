/*
 * Inflates fragment_kba_questions and exposes its LinearLayout root with the back and help texts,
 * the scroll view, the questions RecyclerView and the submit button. The single getRoot serves
 * both ViewBinding and RootViewProvider. The one-argument inflate forwards with a null parent and
 * no attachment. The three-argument inflate adds the view to parent only on request, and both end
 * in bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonTextView

/** View binding of layout fragment_kba_questions. */
class FragmentKbaQuestionsBinding private constructor(
    private val rootView: LinearLayout,
    val backText: CommonTextView,
    val helpText: CommonTextView,
    val scrollView: NestedScrollView,
    val questionsRecycler: RecyclerView,
    val submitButton: StateButton,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * With a null parent the inflater has no container to build layout params from, so the
         * root's layout_ attributes are not applied until it is added somewhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentKbaQuestionsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentKbaQuestionsBinding {
            val root = inflater.inflate(R.layout.fragment_kba_questions, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentKbaQuestionsBinding = FragmentKbaQuestionsBinding(
            view as LinearLayout,
            view.findViewById(R.id.backText),
            view.findViewById(R.id.helpText),
            view.findViewById(R.id.scrollView),
            view.findViewById(R.id.questionsRecycler),
            view.findViewById(R.id.submitButton),
        )
    }
}
