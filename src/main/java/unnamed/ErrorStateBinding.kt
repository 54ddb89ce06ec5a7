package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** A screen binding that carries the shared error state views [BaseViewBindingFragment] fills. */
interface ErrorStateBinding {
    val errorState: View
    val imageIcon: ImageView
    val errorTitleText: TextView
    val errorDescriptionText: TextView
    val errorButton: TextView
    val errorSecondaryButton: TextView
}
