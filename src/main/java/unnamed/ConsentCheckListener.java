/*
 * Passes each change in a checkbox's checked state to the consent entry view's onChecked callback
 * as a boxed Boolean.
 */
package unnamed;

import android.widget.CompoundButton;

import com.pelvevan.app.screens.auth.register.consent.RegisterConsentEntryView;

import kotlin.jvm.functions.Function1;

public final class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RegisterConsentEntryView view;

    public ConsentCheckListener(RegisterConsentEntryView registerConsentEntryView) {
        this.view = registerConsentEntryView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The callback is read again on every change, so a callback that is set or cleared after
        // construction takes effect. While it is null, changes are dropped.
        Function1 onChecked = this.view.getOnChecked();
        if (onChecked != null) {
            onChecked.invoke(Boolean.valueOf(isChecked));
        }
    }
}
