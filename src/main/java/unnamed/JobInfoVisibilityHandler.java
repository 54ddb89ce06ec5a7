/*
 * Function1 that sets the visibility of the fragment's description picker from a Boolean: true
 * shows it, and false hides it with GONE so it takes no layout space.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.auth.register.job.JobInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JobInfoVisibilityHandler implements Function1 {
    public final JobInfoFragment fragment;

    public JobInfoVisibilityHandler(JobInfoFragment jobInfoFragment) {
        this.fragment = jobInfoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isVisible = (Boolean) obj;
        View view = this.fragment.getBinding().getDescriptionPicker();
        // A null Boolean throws here, after the binding has been read.
        isVisible.getClass();
        view.setVisibility(isVisible.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
