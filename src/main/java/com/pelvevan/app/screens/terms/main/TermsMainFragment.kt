/*
 * Hosts the terms-consent screen: Koin builds its view model from the navigation arguments
 * showBack and mode, and three observer objects render the view model's accepted, navigation and
 * back-button streams. The views only forward input (switch toggles, Next, terms links and back)
 * to the view model or the back stack, and screen changes come back through NavigationObserver.
 */
package com.pelvevan.app.screens.terms.main

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.app.common.views.TextButtonWithArrow
import com.pelvevan.app.databinding.FragmentTermsMainBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseFragment
import unnamed.SharedActivityViewModel
import unnamed.TermsCheckedChangeListener
import unnamed.TermsMainFragmentArgs
import unnamed.Navigator
import unnamed.addClickablePart
import unnamed.observe
import unnamed.safePopBackStack
import unnamed.setDebouncedClickListener

class TermsMainFragment :
    BaseFragment<TermsMainViewModel, FragmentTermsMainBinding>(FragmentTermsMainBinding::inflate) {

    private val args by navArgs<TermsMainFragmentArgs>()

    /**
     * The factory reads args lazily, so the fragment's arguments must already be set when the view
     * model is first accessed.
     */
    override val viewModel by viewModel<TermsMainViewModel> {
        parametersOf(args.showBack, args.mode)
    }

    private val sharedActivityViewModel by activityViewModels<SharedActivityViewModel>()

    /**
     * Internal so that NavigationObserver can read the terms web view data from it.
     */
    internal val webViewDataHolder: Navigator by inject()

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.termsAcceptedState, TermsAcceptedObserver(this))
        observe(viewModel.navigation, NavigationObserver(this))
        observe(viewModel.showBackButton, BackObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so system back pops the stack the same
        // way btnBack does, and only while this fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().safePopBackStack(this@TermsMainFragment)
        }
    }

    override fun setupViews() = with(binding) {
        checkTerms.setOnCheckedChangeListener(TermsCheckedChangeListener(this@TermsMainFragment))
        // Switch changes go to acceptTerms, and the updated state comes back through
        // TermsAcceptedObserver, which also sets the Next button's valid state.
        btnConsentSwitch.onChecked = { checked -> viewModel.acceptTerms(checked) }
        btnNext.setDebouncedClickListener { viewModel.proceed() }
        tvTerms1.setDebouncedClickListener { viewModel.openWebView() }
        btnTerms.setDebouncedClickListener { viewModel.openWebView() }
        btnBack.setDebouncedClickListener { findNavController().safePopBackStack(this@TermsMainFragment) }

        // Bolds the terms label and makes it clickable when the view is a MaterialTextView
        if (TextButtonWithArrow::class.simpleName == "MaterialTextView") {
            val textView = btnTerms as TextView
            val boldText = resolveString(R.string.terms_bold_text)
            textView.text = SpannableStringBuilder(textView.text.toString()).apply {
                // The bold span covers only the first occurrence of the bold text inside the
                // label.
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOf(boldText),
                    indexOf(boldText) + boldText.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                addClickablePart(
                    boldText,
                    { viewModel.openWebView() },
                    { paint -> paint.isUnderlineText = false }
                )
            }
        }
    }
}
