/*
 * View binding contract that redeclares getRoot to return the binding's root View.
 */
package unnamed;

import android.view.View;

public interface RootViewProvider extends androidx.viewbinding.ViewBinding {
    View getRoot();
}
