/*
 * Page-change listener for the register fragment's pager. It pushes `true` into the view model's
 * `pagerState` for any page after the first, and `false` for page 0.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.pelvevan.app.screens.auth.register.AuthRegisterFragment

class RegisterPageChangeCallback(

    private val fragment: AuthRegisterFragment

) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        fragment.viewModel
            .pagerState
            .update(position > 0)
    }

}
