/*
 * Removes one info bar: it first runs the supplied callback, then takes the StatusCardView stored
 * under key out of the layout's map and detaches it from the layout.
 */
package unnamed;

import com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfoBarRemoveAction implements Function0 {
    public final Function0 callback;
    public final InfoBarLayoutView layout;
    public final String key;

    public InfoBarRemoveAction(Function0 callback, InfoBarLayoutView layout, String key) {
        this.callback = callback;
        this.layout = layout;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback runs before removal, so it runs while the card is still in the map and
        // attached.
        this.callback.invoke();
        HashMap<String, StatusCardView> views = this.layout.infoBarViews;
        // The view is fetched before the map entry is removed so it can still be passed to
        // removeView. If the key is absent, null is passed.
        StatusCardView statusCardView = views.get(this.key);
        views.remove(this.key);
        this.layout.removeView(statusCardView);
        return Unit.INSTANCE;
    }
}
