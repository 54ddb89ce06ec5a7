/*
 * Shows the failed-verification screen and sends both of its buttons through the view model's
 * navigation event. setupViews sets the warning icon, the texts and the button label, and each
 * click only posts a Navigation value. observeViewModel hands each posted value to
 * KycErrorNavigationHandler, which reads the navigation arguments and moves to the next screen.
 * The binding comes from KycErrorBindingInflater, which inflates the layout and looks up every
 * required child by ID, throwing at once if one is absent.
 */
package com.pelvevan.app.screens.mainmenu.main.kycerror

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.featurecommon.view.CommonTextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.content.res.ColorStateList
import androidx.core.widget.ImageViewCompat
import unnamed.BaseFragment
import unnamed.BindingViews
import unnamed.ClickListeners
import unnamed.FragmentKycErrorBinding
import unnamed.KycErrorCloseDirections
import unnamed.KycErrorFragmentArgs
import unnamed.NavTransitions
import unnamed.SlideDirection
import unnamed.SlideTransition
import unnamed.UpdateKycDetailsDirections
import unnamed.navigateSafe
import unnamed.observeInFragment
import unnamed.slideNavOptions

/**
 * Shown when KYC verification fails; lets the user update their details or close the screen.
 */
class KycErrorFragment : BaseFragment<KycErrorViewModel, FragmentKycErrorBinding>(KycErrorBindingInflater) {

    override val viewModel: KycErrorViewModel by viewModel<KycErrorViewModel>()

    /**
     * Read when a navigation event is handled. Both destinations forward loginData and
     * isBiometrics; only Close also forwards type.
     */
    private val navArgs by navArgs<KycErrorFragmentArgs>()

    override fun observeViewModel() {
        super.observeViewModel()
        // The handler receives the fragment itself so it can read navArgs and find the
        // NavController.
        observeInFragment(this, viewModel.navigation, KycErrorNavigationHandler(this))
    }

    override fun setupViews() {
        with(binding) {
            resultImageView.setImageResource(R.drawable.ic_big_warning)
            // requireContext throws if the fragment is not attached, so this tinting must run
            // while it is.
            ImageViewCompat.setImageTintList(
                resultImageView,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.warning))
            )
            messageTextView.text = resolveString(R.string.security_error_your_verification_failed)
            explainerTextView.text = resolveString(R.string.kyc_state_error_description)

            updateDetailsButton.setLabel(resolveString(R.string.common_update_details))
            ClickListeners.setOnClick(updateDetailsButton) {
                // The click only posts the event. The navigation itself happens in
                // KycErrorNavigationHandler once the observer receives the value.
                viewModel.navigation.setValue(KycErrorViewModel.Navigation.UpdateDetailsNavigation)
            }

            ClickListeners.setOnClick(closeButton) {
                viewModel.navigation.setValue(KycErrorViewModel.Navigation.CloseNavigation)
            }
        }
    }

    /**
     * A function object with the (inflater, parent, attach) shape that BaseFragment's constructor
     * takes, building FragmentKycErrorBinding by hand.
     */
    private object KycErrorBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentKycErrorBinding {
        override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentKycErrorBinding {
            // Inflates with attachToRoot set to false and adds the view itself only when attach is
            // true, so group must be non-null in that case or the !! throws.
            val view = inflater.inflate(R.layout.fragment_kyc_error, group, false).also {
                if (attach) {
                    group!!.addView(it)
                }
            }
            // Inside run, this is the inflated root. Each lookup searches its children, and
            // missingView puts the absent ID's resource name in the thrown NullPointerException.
            return view.run {
                // Required child views must be present in the inflated layout
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

                val updateDetailsButton =
                    BindingViews.findChildViewById<StateButton>(R.id.update_details_button, this)
                        ?: missingView(R.id.update_details_button)
                val closeButton =
                    BindingViews.findChildViewById<AppCompatImageView>(R.id.close_button, this)
                        ?: missingView(R.id.close_button)
                val explainerTextView =
                    BindingViews.findChildViewById<CommonTextView>(R.id.explainer_text_view, this)
                        ?: missingView(R.id.explainer_text_view)
                // The cast throws ClassCastException if the layout's root is not a
                // ConstraintLayout.
                val root = this as ConstraintLayout
                val messageTextView =
                    BindingViews.findChildViewById<CommonTextView>(R.id.message_text_view, this)
                        ?: missingView(R.id.message_text_view)
                val resultImageView =
                    BindingViews.findChildViewById<AppCompatImageView>(R.id.result_image_view, this)
                        ?: missingView(R.id.result_image_view)
                // Arguments are positional, so their order must follow the binding's constructor
                // parameters, not the lookup order above.
                FragmentKycErrorBinding(
                    root,
                    updateDetailsButton,
                    closeButton,
                    explainerTextView,
                    messageTextView,
                    resultImageView
                )
            }
        }
    }

    /**
     * Maps each Navigation value to one navigateSafe call. The when is exhaustive over the sealed
     * interface, so a new Navigation case needs a branch here.
     */
    private class KycErrorNavigationHandler(
        private val receiver: KycErrorFragment
    ) : (KycErrorViewModel.Navigation) -> Unit {
        override fun invoke(navigation: KycErrorViewModel.Navigation) {
            val args = receiver.navArgs
            when (navigation) {
                KycErrorViewModel.Navigation.CloseNavigation -> {
                    // Close forwards all three arguments, type included, with rightward slide
                    // options tied to R.id.main_graph.
                    receiver.findNavController().navigateSafe(
                        KycErrorCloseDirections(
                            args.loginData,
                            args.isBiometrics,
                            args.type,
                        ),
                        slideNavOptions(
                            SlideDirection.RIGHT,
                            R.id.main_graph,
                            false,
                            false
                        )
                    )
                }

                KycErrorViewModel.Navigation.UpdateDetailsNavigation -> {
                    // Update passes true ahead of loginData and isBiometrics, leaves out type, and
                    // uses a rightward SlideTransition.
                    receiver.findNavController().navigateSafe(
                        UpdateKycDetailsDirections(
                            true,
                            args.loginData,
                            args.isBiometrics
                        ),
                        NavTransitions.options(
                            SlideTransition(
                                SlideDirection.RIGHT,
                                null,
                                false,
                            )
                        )
                    )
                }
            }
        }
    }
}
