package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {
    /**
     * Receives the androidx.fragment.app.FragmentManager instance and the fragment that was attached.
     */
    void onFragmentAttached(androidx.fragment.app.FragmentManager fragmentManager, Fragment fragment);
}
