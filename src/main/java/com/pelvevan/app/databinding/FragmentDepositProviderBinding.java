/*
 * Binds the fragment_deposit_provider layout, a FrameLayout holding a WebView and a ProgressBar,
 * to final typed fields. Both inflate overloads end in bind. bind looks up each id among the
 * root's children and throws before constructing anything if one is absent, so a binding made
 * through it holds two non-null views.
 */
package com.pelvevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvevan.app.R;

/** Binding of layout fragment_deposit_provider. */
public final class FragmentDepositProviderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentDepositProviderBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached tree: with no parent, no layout parameters come from a parent
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_deposit_provider, parent, false);
        // Passing attachToParent as true requires a non-null parent, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositProviderBinding bind(@NonNull View rootView) {
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (webView == null) {
            // The message carries the resource name of the missing id, resolved through the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.webView));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
        // a ClassCastException, after both lookups have succeeded.
        return new FragmentDepositProviderBinding((FrameLayout) rootView, webView, progressBar);
    }
}
