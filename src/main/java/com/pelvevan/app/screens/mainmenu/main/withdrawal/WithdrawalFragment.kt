/*
 * Hosts the Compose withdrawal screen inside a fragment: the layout's root is inflated as a
 * ComposeView and wrapped in the binding, setupViews renders WithdrawalComposable with the
 * Koin-provided view model, and back presses are consumed only while the view model holds an
 * error.
 */
package com.pelvevan.app.screens.mainmenu.main.withdrawal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.pelvevan.app.R
import base.BaseFragment
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModel
import unnamed.ChildBackHandler
import unnamed.ConfigProvider
import unnamed.ErrorMapper
import unnamed.FragmentWithdrawalBinding
import unnamed.WithdrawalComposable

internal class WithdrawalFragment : BaseFragment<FragmentWithdrawalBinding>(BindingInflater), ChildBackHandler {

    companion object {
        private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentWithdrawalBinding {
            override fun invoke(
                inflater: LayoutInflater,
                container: ViewGroup?,
                attachToParent: Boolean
            ): FragmentWithdrawalBinding {
                // Inflated without attaching so the view can be added by hand; with attachToParent
                // true, a null container throws here.
                val rootView = inflater.inflate(R.layout.fragment_withdrawal, container, false).apply {
                    if (attachToParent) container!!.addView(this)
                }
                // The layout root must be a ComposeView, or this cast throws ClassCastException.
                val composeView = rootView as ComposeView
                return FragmentWithdrawalBinding(composeView, composeView)
            }
        }
    }

    private val viewModel: WithdrawalViewModel by viewModel()

    /**
     * Resolved from Koin on first read; SYNCHRONIZED makes concurrent first reads share one
     * instance.
     */
    private val appConfig: ConfigProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    private val accountStore: ErrorMapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    // Consumes the back press while hasError holds a value and clears it.
    override fun handleBackPress(): Boolean =
        with(viewModel) {
            // Clearing withdrawalPageLoading and the progress overlay before nulling hasError leaves no stale
            // loading state once the error view is gone.
            if (hasError.value != null) {
                withdrawalPageLoading = false
                setGlobalProgressVisibility(false)
                hasError.value = null
                true
            } else {
                false
            }
        }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupViews() {
        binding.composeView.setContent {
            // Receives viewLifecycleOwner, the owner tied to this fragment's view rather than to
            // the fragment itself.
            WithdrawalComposable(viewModel, viewLifecycleOwner)
        }
    }
}
