package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.pelvevan.app.R

/** From the play limits screen to the limits screen, with [args] when given; ignored where the graph has no such screen. */
fun NavController.openLimits(fragment: Fragment, args: Bundle?) {
    if (canNavigate(R.id.limitsFragment)) navigate(R.id.limitsFragment, args, buildNavOptions(SlideDirection.RIGHT, null, false, this))
}

/** From the play limits screen to the limits' history. */
fun NavController.openHistory(fragment: Fragment) {
    if (canNavigate(R.id.limitsHistoryFragment)) navigate(R.id.limitsHistoryFragment, null, buildNavOptions(SlideDirection.RIGHT, null, false, this))
}
