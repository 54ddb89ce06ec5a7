/*
 * A RecyclerView holder that only wraps a view and defines view type constant 0.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val defaultViewType = 0
    }
}
