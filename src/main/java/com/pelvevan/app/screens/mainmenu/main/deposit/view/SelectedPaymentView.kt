package com.pelvevan.app.screens.mainmenu.main.deposit.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ia.ViewBankSelectedBinding
import tl.hide
import tl.inflater
import tl.load
import ui.PaymentMethod
import wl.onClick

class SelectedPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewBankSelectedBinding.inflate(context.inflater(), this)

    var onChangeClicked: (() -> Unit)? = null

    init {
        // Clicks are debounced by 600 ms
        binding.changePaymentTextView.onClick(600L) { onChangeClicked?.invoke() }

        // The whole card only opens the picker while nothing is selected; once a method is shown,
        // only the change link does.
        onClick(600L) {
            if (binding.noPaymentMethodSelectedGroup.isVisible) {
                onChangeClicked?.invoke()
            }
        }
    }

    private fun setupPayment(paymentMethod: PaymentMethod) {
        binding.noPaymentMethodSelectedGroup.isVisible = false

        binding.paymentMethodSelectedGroup.isVisible = true

        binding.selectedPaymentMethodNameTextView.text = paymentMethod.name()

        // The progress view is hidden on both success and failure, so a failed image load never
        // leaves it spinning.
        binding.selectedBankImageView.load(
            paymentMethod.imageUrl(),
            onSuccess = { binding.selectedPaymentProgressView.hide() },
            onError = { binding.selectedPaymentProgressView.hide() }
        )
    }

    fun setBackground(@DrawableRes resId: Int) {
        binding.card.setBackgroundResource(resId)
    }

    /**
     * Null shows the empty-state group; any method swaps to the selected group, so exactly one
     * group is visible after each call.
     */
    fun setPayment(paymentMethod: PaymentMethod?) {
        when (paymentMethod) {
            null -> {
                binding.paymentMethodSelectedGroup.isVisible = false
                binding.noPaymentMethodSelectedGroup.isVisible = true
            }
            else -> setupPayment(paymentMethod)
        }
    }

}
