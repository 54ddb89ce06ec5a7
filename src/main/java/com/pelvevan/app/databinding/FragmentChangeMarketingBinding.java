/*
 * Binding for the change-marketing screen. All of its views are looked up once in the private
 * constructor, from the root that inflate passes in.
 */
package com.pelvevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.pelvevan.app.R;
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsButton;

import unnamed.RootViewProvider;

/** View binding of the change-marketing screen: its switch rows in a scroll view and the progress overlay. */
public final class FragmentChangeMarketingBinding implements RootViewProvider {

    private final FrameLayout root;
    public final ScrollView scrollView;
    public final FrameLayout progressLayout;
    public final AccountSettingsButton firstButton;
    public final AccountSettingsButton secondButton;
    public final AccountSettingsButton thirdButton;
    public final AccountSettingsButton fourthButton;
    public final AccountSettingsButton fifthButton;
    public final AccountSettingsButton safetyButton;

    /**
     * Each field is filled by findViewById, which returns null when an id is not in the layout.
     */
    private FragmentChangeMarketingBinding(FrameLayout root) {
        this.root = root;
        scrollView = root.findViewById(R.id.scrollView);
        progressLayout = root.findViewById(R.id.progressLayout);
        firstButton = root.findViewById(R.id.firstButton);
        secondButton = root.findViewById(R.id.secondButton);
        thirdButton = root.findViewById(R.id.thirdButton);
        fourthButton = root.findViewById(R.id.fourthButton);
        fifthButton = root.findViewById(R.id.fifthButton);
        safetyButton = root.findViewById(R.id.safetyButton);
    }

    /**
     * Returns the root typed as a plain View, unlike the FrameLayout-typed roots of the other
     * bindings.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * This inflate is the only factory for this binding.
     */
    public static FragmentChangeMarketingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_change_marketing, parent, false);
        // Attaches only when asked and a parent exists; otherwise the view is returned detached.
        if (attachToParent && parent != null) parent.addView(view);
        // The inflated root must be a FrameLayout, or the cast throws.
        return new FragmentChangeMarketingBinding((FrameLayout) view);
    }
}
