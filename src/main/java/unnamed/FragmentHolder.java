/*
 * Immutable holder for a single view-binding fragment reference.
 */
package unnamed;

public final class FragmentHolder {
    public final BaseViewBindingFragment fragment;

    public FragmentHolder(BaseViewBindingFragment fragment) {
        this.fragment = fragment;
    }

}
