/*
 * Binds a label and a switch that are inflated directly into the given parent, which becomes the
 * binding's root. inflate attaches them and calls bind on that parent. bind searches the parent's
 * descendants for both views and throws NullPointerException naming any view it cannot find.
 */
package com.pelvevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout view_app_switch_button (a merge layout: its views join the given parent). */
public final class ViewAppSwitchButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView labelTextView;
    @NonNull
    public final SwitchCompat switchView;

    private ViewAppSwitchButtonBinding(@NonNull View rootView, @NonNull TextView labelTextView, @NonNull SwitchCompat switchView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppSwitchButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching is required: the merged views need the parent to land in, and bind then
        // searches that same parent.
        inflater.inflate(R.layout.view_app_switch_button, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAppSwitchButtonBinding bind(@NonNull View rootView) {
        // Lookups run label first, so when both views are absent only labelTextView is reported.
        int id;
        id = R.id.labelTextView;
        TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
        if (labelTextView == null) {
            throw missing(rootView, id);
        }
        id = R.id.switchView;
        SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
        if (switchView == null) {
            throw missing(rootView, id);
        }
        return new ViewAppSwitchButtonBinding(rootView, labelTextView, switchView);
    }

    /**
     * Returns rather than throws, so bind can write throw missing(...) and the compiler knows each
     * branch ends there; the message carries the full resource name of id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
