/*
 * Card view that inflates its binding into itself and applies one StatusCardState when it is
 * built. The state sets the colours and icon by type, shows a progress indicator in place of the
 * icon, sets the message text and adds a click handler. The state is not kept as a property, so
 * showing a different state means building a new view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

class StatusCardView(context: Context, state: StatusCardState) : FrameLayout(context) {

    private val binding = StatusCardBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        onStateChanged(state)
    }

    /**
     * Each click on the root calls the onClick of the state passed here.
     */
    private fun onStateChanged(state: StatusCardState) {
        setType(state.type)
        setProgressVisibility(state.progressVisible)
        setMessage(state.message)

        binding.root.setOnClickListener {
            state.onClick.invoke()
        }
    }

    private fun setType(type: StatusType) {
        // Each status type has its own background colour, text colour and icon, and each branch
        // sets all three.
        val (colorBackground, colorText) = when (type) {
            StatusType.ERROR -> Pair(context.getColor(R.color.status_error_background), context.getColor(R.color.status_error_text))
            StatusType.SUCCESS -> Pair(context.getColor(R.color.status_success_background), context.getColor(R.color.status_success_text))
        }

        val iconRes = when (type) {
            StatusType.ERROR -> R.drawable.ic_statuscard_error
            StatusType.SUCCESS -> R.drawable.ic_statuscard_success
          }
        binding.card.setCardBackgroundColor(colorBackground)
        binding.icon.setImageResource(iconRes)
        binding.text.setTextColor(colorText)
    }

    /**
     * Progress and icon are never shown together: true hides the icon and false shows it.
     */
    private fun setProgressVisibility(visible: Boolean) {
        binding.progress.isVisible = visible
        binding.icon.isVisible = !visible
    }

    private fun setMessage(message: String) {
        binding.text.text = message
    }
}
