/*
 * A frame layout that inflates the retry_button layout into itself and looks up two required
 * children, a StateButton and a text view. The root view and the two children go into a
 * RetryButtonBinding. Construction fails with a NullPointerException naming the first child that
 * is missing.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.pelvevan.app.common.views.StateButton

@SuppressLint("ViewConstructor")
class RetryButtonView(context: Context) : FrameLayout(context, null, 0, 0) {
  val binding: RetryButtonBinding

  init {
    // The layout is inflated without attaching it and then added explicitly, so the root view can
    // also be used for the binding.
    val view = LayoutInflater.from(context).inflate(R.layout.retry_button, this, false)
    addView(view)
    // Tracks the id of the first required child that could not be found.
    var missingId = R.id.retryButton
    val button = ViewBindings.findChildViewById<StateButton>(view, R.id.retryButton)
    var message: AppCompatTextView? = null
    if (button != null) {
      missingId = R.id.retryMessage
      message = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.retryMessage)
    }
    if (button == null || message == null) {
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    // Casting the root assumes the layout's top element is a ConstraintLayout. Any other root
    // would throw ClassCastException.
    binding = RetryButtonBinding(view as ConstraintLayout, button, message)
  }
}
