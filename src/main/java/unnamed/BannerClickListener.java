/*
 * Adapts a stored Kotlin no-argument function into an Android click listener, so a click runs that
 * function and ignores which view was clicked.
 */
package unnamed;

import android.view.View;

import com.pelvevan.app.screens.lobby.view.BannerView;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class BannerClickListener implements View.OnClickListener {

    public final Function0 action;

    public BannerClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] delegatedProperties = BannerView.delegatedProperties;
        this.action.invoke();
    }
}
