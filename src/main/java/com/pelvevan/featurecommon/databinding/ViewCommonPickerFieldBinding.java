/*
 * Binds the views of view_common_picker_field once they sit inside a parent. inflate merges the
 * layout into that parent. bind then looks up each required child by id, in a fixed order, and
 * fails on the first one that is absent. The parent itself becomes the root, so getRoot returns
 * the caller's view group, not a view from the layout.
 */
package com.pelvevan.featurecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout view_common_picker_field (a merge layout: its views join the given parent). */
public final class ViewCommonPickerFieldBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView pickerLabel;
    @NonNull
    public final LinearLayout pickerBox;
    @NonNull
    public final ImageView pickerIcon;
    @NonNull
    public final TextView pickerValue;
    @NonNull
    public final ImageView pickerArrow;
    @NonNull
    public final TextView pickerError;

    /**
     * Only stores references that bind has already found and checked, so every instance comes from
     * bind.
     */
    private ViewCommonPickerFieldBinding(@NonNull View rootView, @NonNull TextView pickerLabel, @NonNull LinearLayout pickerBox, @NonNull ImageView pickerIcon, @NonNull TextView pickerValue, @NonNull ImageView pickerArrow, @NonNull TextView pickerError) {
        this.rootView = rootView;
        this.pickerLabel = pickerLabel;
        this.pickerBox = pickerBox;
        this.pickerIcon = pickerIcon;
        this.pickerValue = pickerValue;
        this.pickerArrow = pickerArrow;
        this.pickerError = pickerError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonPickerFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With no attach argument, inflating into the non-null parent attaches the layout. The
        // merge layout's children then land directly in parent, which is why parent, not a
        // returned view, is bound next.
        inflater.inflate(R.layout.view_common_picker_field, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCommonPickerFieldBinding bind(@NonNull View rootView) {
        // One variable holds the id being searched, so a failing check reports exactly that id.
        int id;
        id = R.id.pickerLabel;
        // findChildViewById looks below rootView, not at rootView itself; a null result means the
        // view is missing there.
        TextView pickerLabel = ViewBindings.findChildViewById(rootView, id);
        if (pickerLabel == null) {
            throw missing(rootView, id);
        }
        id = R.id.pickerBox;
        LinearLayout pickerBox = ViewBindings.findChildViewById(rootView, id);
        if (pickerBox == null) {
            throw missing(rootView, id);
        }
        id = R.id.pickerIcon;
        ImageView pickerIcon = ViewBindings.findChildViewById(rootView, id);
        if (pickerIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.pickerValue;
        TextView pickerValue = ViewBindings.findChildViewById(rootView, id);
        if (pickerValue == null) {
            throw missing(rootView, id);
        }
        id = R.id.pickerArrow;
        ImageView pickerArrow = ViewBindings.findChildViewById(rootView, id);
        if (pickerArrow == null) {
            throw missing(rootView, id);
        }
        id = R.id.pickerError;
        TextView pickerError = ViewBindings.findChildViewById(rootView, id);
        if (pickerError == null) {
            throw missing(rootView, id);
        }
        // Reached only when all six lookups succeeded, so each field really is non-null.
        return new ViewCommonPickerFieldBinding(rootView, pickerLabel, pickerBox, pickerIcon, pickerValue, pickerArrow, pickerError);
    }

    /**
     * Returns the exception instead of throwing it, so each check reads throw missing(...).
     * getResourceName turns the numeric id into its resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
