/*
 * Inflates fragment_change_address and wraps its LinearLayout root. The private constructor looks
 * up the country picker, both address fields and the continue button once. The static inflate is
 * the only factory, so every field is resolved from a freshly inflated root rather than from a
 * view supplied by a caller.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvevan.app.R;
import com.pelvevan.app.common.views.AppEditText;
import com.pelvevan.app.common.views.StateButton;
import com.pelvevan.featurecommon.view.CommonPickerField;

/** View binding of the change-address screen: the country picker, the two address fields and continue. */
public final class FragmentChangeAddressBinding implements RootViewProvider {

    private final LinearLayout root;
    public final CommonPickerField countryPicker;
    public final AppEditText address1;
    public final AppEditText address2;
    public final StateButton btnContinue;

    private FragmentChangeAddressBinding(LinearLayout root) {
        this.root = root;
        countryPicker = root.findViewById(R.id.countryPicker);
        address1 = root.findViewById(R.id.address1);
        address2 = root.findViewById(R.id.address2);
        btnContinue = root.findViewById(R.id.btnContinue);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentChangeAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_change_address, parent, false);
        // Adding only when parent is non-null means inflate(inflater, null, true) returns a
        // detached view instead of throwing.
        if (attachToParent && parent != null) parent.addView(view);
        return new FragmentChangeAddressBinding((LinearLayout) view);
    }
}
