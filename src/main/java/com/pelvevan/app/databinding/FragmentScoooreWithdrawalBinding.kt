/*
 * Binds the fragment_scooore_withdrawal layout, a ScrollView root, to fifteen typed child views.
 * They are six TextViews, two LinearLayout containers, a ProgressBar, a RecyclerView, an
 * ImageView, a StateButton and three custom views: AmountSuggestionsView, EnterAmountView and
 * FaqView. inflate creates the tree and delegates to bind. bind fetches each child by id once and
 * passes them by position to the private constructor.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.screens.mainmenu.main.deposit.view.AmountSuggestionsView
import com.pelvevan.app.screens.mainmenu.main.withdrawal.scooore.EnterAmountView
import com.pelvevan.app.screens.mainmenu.main.withdrawal.scooore.FaqView
import unnamed.RootViewProvider

/** View binding of layout fragment_scooore_withdrawal: the brand withdrawal page. */
class FragmentScoooreWithdrawalBinding private constructor(
    private val rootView: ScrollView,
    val accountBalanceTextView: TextView,
    val availableToWithdrawTextView: TextView,
    val withdrawCancelsContainer: LinearLayout,
    val progressView: ProgressBar,
    val recyclerView: RecyclerView,
    val withdrawalAccountsContainer: LinearLayout,
    val currentAccountTextView: TextView,
    val minAllowedWithdrawalTextView: TextView,
    val maxAllowedWithdrawalTextView: TextView,
    val amountSuggestionsView: AmountSuggestionsView,
    val enterAmountView: EnterAmountView,
    val explanationImageView: ImageView,
    val additionalInformationButtonWithArrow: TextView,
    val withdrawButton: StateButton,
    val faqView: FaqView,
) : RootViewProvider {
    override fun getRoot(): ScrollView = rootView

    /**
     * The constructor is private, so the companion's inflate and bind are the only ways to create
     * this binding.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentScoooreWithdrawalBinding {
            // Passing the parent with attachToRoot false lets it supply layout parameters; a null
            // parent with attachToParent true leaves the tree detached.
            val root = inflater.inflate(R.layout.fragment_scooore_withdrawal, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The six TextView lookups share a type, as do the two LinearLayout lookups, so a swap
         * among them compiles. For example, swapping the minimum and maximum withdrawal lookups
         * would bind each text view to the other's property.
         */
        @JvmStatic
        fun bind(view: View): FragmentScoooreWithdrawalBinding = FragmentScoooreWithdrawalBinding(
            view as ScrollView,
            view.findViewById(R.id.accountBalanceTextView),
            view.findViewById(R.id.availableToWithdrawTextView),
            view.findViewById(R.id.withdrawCancelsContainer),
            view.findViewById(R.id.progressView),
            view.findViewById(R.id.recyclerView),
            view.findViewById(R.id.withdrawalAccountsContainer),
            view.findViewById(R.id.currentAccountTextView),
            view.findViewById(R.id.minAllowedWithdrawalTextView),
            view.findViewById(R.id.maxAllowedWithdrawalTextView),
            view.findViewById(R.id.amountSuggestionsView),
            view.findViewById(R.id.enterAmountView),
            view.findViewById(R.id.explanationImageView),
            view.findViewById(R.id.additionalInformationButtonWithArrow),
            view.findViewById(R.id.withdrawButton),
            view.findViewById(R.id.faqView),
        )
    }
}
