/*
 * Binds the payment method card. inflate always attaches it to the non-null parent, then bind
 * casts the root and looks up the image, progress bar, name and change texts, and two Groups. Each
 * Group sets the visibility of the views it references, so the screen can switch states by
 * toggling the Groups.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout view_bank_selected: the chosen payment method's card, or its empty state. */
class ViewBankSelectedBinding private constructor(
    private val rootView: ConstraintLayout,
    val card: ConstraintLayout,
    val selectedBankImageView: ImageView,
    val selectedPaymentProgressView: ProgressBar,
    val selectedPaymentMethodNameTextView: TextView,
    val changePaymentTextView: TextView,
    val paymentMethodSelectedGroup: Group,
    val noPaymentMethodSelectedGroup: Group,
) : RootViewProvider {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /** Inflates into [parent] and attaches to it. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBankSelectedBinding {
            // Inflating with the parent but attachToRoot false takes its layout params; addView
            // then attaches the card.
            val root = inflater.inflate(R.layout.view_bank_selected, parent, false)
            parent.addView(root)
            return bind(root)
        }

        /**
         * card and the root are the same ConstraintLayout, passed twice; a root of another type
         * fails the cast.
         */
        @JvmStatic
        fun bind(view: View): ViewBankSelectedBinding = ViewBankSelectedBinding(
            view as ConstraintLayout,
            view as ConstraintLayout,
            view.findViewById(R.id.selectedBankImageView),
            view.findViewById(R.id.selectedPaymentProgressView),
            view.findViewById(R.id.selectedPaymentMethodNameTextView),
            view.findViewById(R.id.changePaymentTextView),
            view.findViewById(R.id.paymentMethodSelectedGroup),
            view.findViewById(R.id.noPaymentMethodSelectedGroup),
        )
    }
}
