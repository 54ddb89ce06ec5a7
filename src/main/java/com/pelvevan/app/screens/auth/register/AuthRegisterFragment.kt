package com.pelvevan.app.screens.auth.register

import androidx.navigation.fragment.findNavController
import com.pelvevan.app.screens.common.webview.InternalWebViewData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AuthRegisterPagerAdapter2
import unnamed.BaseViewBindingFragment
import unnamed.FragmentAuthRegisterBinding
import unnamed.FragmentOwner
import unnamed.NavigateToInternalWebViewAction
import unnamed.Navigator
import unnamed.RegisterFragmentProvider
import unnamed.RegisterPageChangeCallback
import unnamed.RegisterViewModel
import unnamed.SlideDirection
import unnamed.safeNavigate
import unnamed.slideNavOptions
import unnamed.closeScreen
import unnamed.navigateBack

/**
 * The registration screen of the sign-in sheet (AuthBottomSheet's Registration mode, destination
 * authRegisterFragment): its steps are the pages of a pager (AuthRegisterPagerAdapter2, the pages
 * of [RegisterFragmentProvider]) that the player moves through only by the steps' own buttons;
 * each step that succeeds goes on to the next ([onRegisterSuccess]), back goes to the step before.
 */
class AuthRegisterFragment : BaseViewBindingFragment<RegisterViewModel, FragmentAuthRegisterBinding>(FragmentAuthRegisterBinding::inflate),
    FragmentOwner {

    /** The terms and privacy pages the consent step links to. */
    val legalLinks: Lazy<Navigator> = inject()

    /** A new registration starts with an empty bundle. */
    override val viewModel: RegisterViewModel by viewModel { parametersOf(true) }

    override fun setupViews() = with(binding.registerPager) {
        isUserInputEnabled = false
        adapter = AuthRegisterPagerAdapter2(this@AuthRegisterFragment, RegisterFragmentProvider())
        registerOnPageChangeCallback(RegisterPageChangeCallback(this@AuthRegisterFragment))
    }

    /** The step on the page shown has succeeded: the next step, or the end of the registration. */
    fun onRegisterSuccess() {
        val pager = binding.registerPager
        val last = (pager.adapter?.itemCount ?: 0) - 1
        if (pager.currentItem < last) pager.setCurrentItem(pager.currentItem + 1, true) else close()
    }

    /** True when back went to an earlier page; with no page to go back to the sheet handles it. */
    fun consumeBackPress(): Boolean {
        val pager = bindingValue?.registerPager ?: return false
        if (pager.currentItem == 0) return false
        pager.setCurrentItem(pager.currentItem - 1, true)
        return true
    }

    /** A step's back button: the step before, or out of the registration from the first. */
    override fun onUserActionDone() {
        if (!consumeBackPress()) findNavController().navigateBack(this, null)
    }

    /** Opens [data]'s page in the app's web view. */
    fun showUrl(data: InternalWebViewData) {
        findNavController().let { it.safeNavigate(NavigateToInternalWebViewAction(data), slideNavOptions(SlideDirection.RIGHT, null, false, it)) }
    }

    /** Leaves the registration and the sheet that holds it. */
    fun close() = findNavController().closeScreen(this)
}
