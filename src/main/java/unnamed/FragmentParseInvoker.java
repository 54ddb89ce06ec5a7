/*
 * Runs one of three actions chosen by kind, and the target's type depends on kind. Kind 0 sends
 * DisclaimerAction.ShowAction.INSTANCE to a Function1, kind 1 reads the fragment of a UrlHolder's
 * url, and any other kind runs a Function0.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentParseInvoker implements Function0 {

    public final int kind;

    public final Object target;

    public FragmentParseInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                ((Function1) this.target).invoke(DisclaimerAction.ShowAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                String u = ((UrlHolder) this.target).url;
                if(u == null) return null;
                Uri uri = Uri.parse(u);
                String fragment = uri.getFragment();
                if(fragment == null) return null;
                ArrayList params = new ArrayList();
                Uri uri2 = Uri.parse(u);
                String fragment2 = uri2.getFragment();
                StringBuilder redirectPath = new StringBuilder();
                // parseFragment fills the params list and the path builder from the fragment text.
                // The result is returned as a Pair of params and the path string.
                UrlHolder.parseFragment(fragment2, params, redirectPath);
                String redirectPathString = redirectPath.toString();
                return new Pair(params, redirectPathString);
            }
            default: {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
