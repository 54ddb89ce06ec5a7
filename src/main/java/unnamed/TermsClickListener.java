/*
 * Click handler for the terms screen: it throws on a null view, otherwise it asks the fragment's
 * view model to open the web view.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.terms.main.TermsMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TermsClickListener implements Function1 {
    public final TermsMainFragment fragment;

    public TermsClickListener(TermsMainFragment termsMainFragment) {
        this.fragment = termsMainFragment;
    }

    @Override
    public final Object invoke(Object view) {
        ((View) view).getClass();
        this.fragment.getViewModel().openWebView();
        return Unit.INSTANCE;
    }
}
