package com.pelvevan.app.screens.auth.register

import androidx.fragment.app.Fragment

/**
 * The registration screen of the sign-in sheet (AuthBottomSheet's Registration mode, destination
 * authRegisterFragment). Its pager pieces (AuthRegisterPagerAdapter2, RegisterPageChangeCallback,
 * the register pages) are not in the build yet, so it holds no page to step back through.
 */
class AuthRegisterFragment : Fragment() {

    /** True when back went to an earlier page; with no page to go back to the sheet handles it. */
    fun consumeBackPress(): Boolean = false
}
