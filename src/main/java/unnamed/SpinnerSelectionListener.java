/*
 * Selection listener for a popup list window that makes the drop-down list's selection visible
 * again when a real item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final PopupListWindow owner;

    public SpinnerSelectionListener(PopupListWindow popupListWindow) {
        this.owner = popupListWindow;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position -1 is the invalid position, and a drop-down list that does not exist yet is
        // skipped, so neither case changes anything.
        if (position != -1) {
            PopupListView listView = this.owner.dropDownList;
            if (listView != null) {
                listView.setListSelectionHidden(false);
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
