/*
 * Binds a rule icon and text that are inflated into the given parent, making that parent the
 * binding's root. bind looks up each view among the root's descendants and throws
 * NullPointerException naming the first missing id. Lookups return the first match, so a parent
 * that already holds a rule yields the earliest icon and text.
 */
package com.pelvevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout view_password_rule (a merge layout: its views join the given parent). */
public final class ViewPasswordRuleBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ruleIcon;
    @NonNull
    public final TextView ruleText;

    private ViewPasswordRuleBinding(@NonNull View rootView, @NonNull ImageView ruleIcon, @NonNull TextView ruleText) {
        this.rootView = rootView;
        this.ruleIcon = ruleIcon;
        this.ruleText = ruleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPasswordRuleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent, which a merge layout needs; bind then reads
        // the views back from that same parent.
        inflater.inflate(R.layout.view_password_rule, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPasswordRuleBinding bind(@NonNull View rootView) {
        // The icon is checked before the text, so with both absent the message names ruleIcon.
        int id;
        id = R.id.ruleIcon;
        ImageView ruleIcon = ViewBindings.findChildViewById(rootView, id);
        if (ruleIcon == null) {
            throw missing(rootView, id);
        }
        id = R.id.ruleText;
        TextView ruleText = ViewBindings.findChildViewById(rootView, id);
        if (ruleText == null) {
            throw missing(rootView, id);
        }
        return new ViewPasswordRuleBinding(rootView, ruleIcon, ruleText);
    }

    /**
     * Returns the exception for bind to throw; the message carries the full resource name of id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
