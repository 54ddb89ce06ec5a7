/*
 * Wraps layout bottom_sheet_filters. inflate inflates it detached, adds it to parent when asked,
 * and hands the root to the private constructor, which looks up each view by id. Each field takes
 * whatever findViewById returns for its id, which is null when the layout has no view with that
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelvevan.app.R;
import com.pelvevan.casino.ui.view.picker.FiltersPickerField;

/** Binding of layout bottom_sheet_filters: the casino filters sheet's views. */
public final class BottomSheetFiltersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView clearButton;
    @NonNull
    public final FiltersPickerField gameStudioField;
    @NonNull
    public final FiltersPickerField gameThemeField;
    @NonNull
    public final FiltersPickerField sortByField;
    @NonNull
    public final Button applyButton;

    /**
     * The lookups search the root and everything below it and return the first match, so each id
     * has to be unique within this layout.
     */
    private BottomSheetFiltersBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.closeIcon = rootView.findViewById(R.id.closeIcon);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.clearButton = rootView.findViewById(R.id.clearButton);
        this.gameStudioField = rootView.findViewById(R.id.gameStudioField);
        this.gameThemeField = rootView.findViewById(R.id.gameThemeField);
        this.sortByField = rootView.findViewById(R.id.sortByField);
        this.applyButton = rootView.findViewById(R.id.applyButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent while
        // returning the inflated view rather than parent.
        View root = inflater.inflate(R.layout.bottom_sheet_filters, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast fails with a ClassCastException unless the layout's root element is a
        // LinearLayout.
        return new BottomSheetFiltersBinding((LinearLayout) root);
    }
}
