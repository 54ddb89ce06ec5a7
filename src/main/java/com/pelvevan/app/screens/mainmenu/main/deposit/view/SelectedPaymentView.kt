/*
 * Shows either an empty prompt or the chosen payment method's name and image, and passes taps to
 * onChangeClicked. setPayment picks the state. For a method, setupPayment swaps the two groups,
 * sets the name and loads the image with Coil.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.ImageLoader
import coil.request.ImageRequest
import com.pelvevan.app.databinding.ViewBankSelectedBinding
import ui.PaymentMethod
import unnamed.ClickListeners

class SelectedPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the layout straight away, so init needs no addView.
     */
    private val binding = ViewBankSelectedBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until the host sets it; taps before then do nothing.
     */
    var onChangeClicked: (() -> Unit)? = null

    init {
        // Clicks are debounced by 600 ms
        ClickListeners.setDebouncedClickListener(binding.changePaymentTextView, 600L) { onChangeClicked?.invoke() }

        ClickListeners.setDebouncedClickListener(this, 600L) {
            // Once a method is shown, tapping the card does nothing; only the change text reopens
            // selection.
            if (binding.noPaymentMethodSelectedGroup.isVisible) {
                onChangeClicked?.invoke()
            }
        }
    }

    private fun setupPayment(paymentMethod: PaymentMethod) {
        binding.noPaymentMethodSelectedGroup.isVisible = false

        binding.paymentMethodSelectedGroup.isVisible = true

        binding.selectedPaymentMethodNameTextView.text = paymentMethod.name()

        // The progress view is hidden on both success and error, so a failed load still ends the
        // loading state.
        val request = ImageRequest.Builder(context)
            .data(paymentMethod.imageUrl())
            .target(binding.selectedBankImageView)
            .listener(
                onSuccess = { _, _ -> binding.selectedPaymentProgressView.isVisible = false },
                onError = { _, _ -> binding.selectedPaymentProgressView.isVisible = false },
            )
            .build()
        ImageLoader(context).enqueue(request)
    }

    /**
     * Styles only the inner card, not this view's own background.
     */
    fun setBackground(@DrawableRes resId: Int) {
        binding.card.setBackgroundResource(resId)
    }

    /**
     * With null, the selected group is hidden but keeps its last name and image until the next
     * method is set.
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
