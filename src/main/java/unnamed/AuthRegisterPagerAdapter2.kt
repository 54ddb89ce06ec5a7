/*
 * Supplies ViewPager2 pages from a RegisterFragmentProvider. The pages are hosted in the register
 * fragment's child fragment manager and tied to its lifecycle, and the page count and each page
 * come from the provider.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment

class AuthRegisterPagerAdapter2(
    fragment: AuthRegisterFragment,
    val fragmentProvider: RegisterFragmentProvider,
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun getItemCount() = fragmentProvider.size()

    override fun createFragment(position: Int): Fragment {
        return fragmentProvider.fragmentAt(position)
    }
}
