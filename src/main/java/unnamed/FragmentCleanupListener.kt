/*
 * When a fragment attaches, adds the shared lifecycle observer if its tag was restored, then drops
 * the tag from the pending set.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentCleanupListener(private val tagState: TagState) : FragmentAttachListener {

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment) {
        // Removing the tag and testing it happen in one step.
        if (tagState.restoredTags.remove(f.tag)) {
            f.lifecycle.addObserver(tagState.observer)
        }
        tagState.pendingFragments.remove(f.tag)
    }
}
