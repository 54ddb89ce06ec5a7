/*
 * Click callback that forwards a click to the terms screen's view model by calling proceed.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.terms.main.TermsMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TermsClickHandler implements Function1 {
    public final TermsMainFragment fragment;

    public TermsClickHandler(TermsMainFragment termsMainFragment) {
        this.fragment = termsMainFragment;
    }

    @Override
    public final Object invoke(Object object) {
        View view = (View)object;
        // The view is only null-checked and plays no other part.
        view.getClass();
        this.fragment.getViewModel().proceed();
        return Unit.INSTANCE;
    }
}
