package unnamed

import androidx.fragment.app.Fragment

/**
 * The casino page of the lobby, made by CasinoModule.createFragment with its tenant and
 * navigation as arguments; the page's content (HomeFragment, CasinoViewModel) is not in the build yet.
 */
class CasinoFragment : Fragment()
