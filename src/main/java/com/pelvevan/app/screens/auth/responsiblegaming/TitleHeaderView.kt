/*
 * A `ConstraintLayout` header that inflates its own layout and adds the root as a child. Clicks on
 * the title are forwarded to one optional listener. The setters change the view's background, the
 * image drawable and the title text, which can be given as a resource or a plain string.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelvevan.app.databinding.TitleHeaderViewBinding
import android.view.LayoutInflater

class TitleHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflation is done with attach set to false, and `init` then adds the root.
     */
    val binding: TitleHeaderViewBinding = TitleHeaderViewBinding.inflate(LayoutInflater.from(context), this, false)
    private var headerClickListener: (() -> Unit)? = null

    init {
        addView(binding.root)
        // The listener is read when the click happens, so one set later still takes effect, and
        // while it is null a click does nothing.
        binding.title.setOnClickListener { headerClickListener?.invoke() }
    }

    fun setBackground(@DrawableRes res: Int) {
        // This sets the background of this container itself, not of the inflated root.
        background = ContextCompat.getDrawable(context, res)
    }

    fun setDrawable(@DrawableRes res: Int) {
        binding.image.setImageDrawable(ContextCompat.getDrawable(context, res))
    }

    /**
     * Only one listener is kept, so a new one replaces the old.
     */
    fun setOnHeaderClickListener(listener: () -> Unit) {
        headerClickListener = listener
    }

    /**
     * This overload takes a string resource id, and the one below it takes literal text.
     */
    fun setText(@StringRes res: Int) {
        binding.title.setText(res)
    }

    fun setText(text: String) {
        binding.title.text = text
    }
}
