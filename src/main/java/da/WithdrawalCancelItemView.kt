package da

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest
import unnamed.ClickListeners
import unnamed.StringResources

/**
 * A pending withdrawal's row: its amount and account, and a cancel link that hands [onCancel]
 * the request's id. The row's view id is the request's id, so the page finds it again by it.
 */
class WithdrawalCancelItemView(
    context: Context,
    request: WithdrawalRequest,
    alternativeAccountFormat: Boolean,
    onCancel: (Long) -> Unit,
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        id = request.id.toInt()
        // The other form groups the account in blocks of four characters.
        val account = if (alternativeAccountFormat) Regex("....").replace(request.bankAccount, "\$0 ").trim() else request.bankAccount
        addView(TextView(context).apply { text = "${request.amount} $account" }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val cancel = TextView(context).apply { text = StringResources.getString(context, R.string.cancel) }
        cancel.visibility = if (request.isCancelRequested) View.GONE else View.VISIBLE
        ClickListeners.setDebouncedClickListener(cancel) { onCancel(request.id) }
        addView(cancel)
    }
}
