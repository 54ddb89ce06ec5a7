/*
 * Binds a label, an input field and an error text that are inflated straight into a parent, which
 * then also serves as the binding's root. inflate attaches the views and calls bind on the parent.
 * bind looks up each required child among the root's descendants and throws NullPointerException
 * naming the first id it could not find.
 */
package com.pelvevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvevan.app.R;

/** Binding of layout view_app_edit_text (a merge layout: its views join the given parent). */
public final class ViewAppEditTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView inputLabel;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final TextView inputError;

    private ViewAppEditTextBinding(@NonNull View rootView, @NonNull TextView inputLabel,
            @NonNull AppCompatEditText inputField, @NonNull TextView inputError) {
        this.rootView = rootView;
        this.inputLabel = inputLabel;
        this.inputField = inputField;
        this.inputError = inputError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAppEditTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to the non-null parent, which a merge layout needs
        // because it has no root view of its own.
        inflater.inflate(R.layout.view_app_edit_text, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAppEditTextBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a miss it names the absent view: with
        // the label found and the field missing, the message ends in the resource name of
        // inputField.
        int id = R.id.inputLabel;
        TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
        if (inputLabel != null) {
            id = R.id.inputField;
            AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField != null) {
                id = R.id.inputError;
                TextView inputError = ViewBindings.findChildViewById(rootView, id);
                if (inputError != null) {
                    return new ViewAppEditTextBinding(rootView, inputLabel, inputField, inputError);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
