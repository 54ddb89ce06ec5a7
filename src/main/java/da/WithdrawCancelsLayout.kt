package da

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.pelvevan.domain.models.withdrawal.WithdrawalRequest

/**
 * The pending withdrawals that can still be cancelled: one child, a column of
 * [WithdrawalCancelItemView] rows; tagged "WithdrawCancelsLayout" so the page finds it.
 */
class WithdrawCancelsLayout(context: Context) : FrameLayout(context) {

    companion object {
        fun create(
            context: Context,
            alternativeAccountFormat: Boolean,
            requests: List<WithdrawalRequest>,
            onCancel: (Long) -> Unit,
        ): WithdrawCancelsLayout = WithdrawCancelsLayout(context).apply {
            tag = "WithdrawCancelsLayout"
            val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            requests.forEach { rows.addView(WithdrawalCancelItemView(context, it, alternativeAccountFormat, onCancel)) }
            addView(rows)
        }
    }
}
