package unnamed;

import com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView;

import java.util.HashMap;

/**
 * Removes one info bar card from both the map and the layout.
 */
public final class RemoveInfoBarTask implements Runnable {
    public final InfoBarLayoutView infoBar;
    public final InfoBarRequest request;

    public RemoveInfoBarTask(InfoBarLayoutView infoBarLayoutView, InfoBarRequest infoBarRequest) {
        this.infoBar = infoBarLayoutView;
        this.request = infoBarRequest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The view is read before the map entry is removed; in the reverse order it would already
        // be gone.
        StatusCardView statusCardView = this.infoBar.infoBarViews.get(this.request.infoId);
        HashMap<String, StatusCardView> hashMap = this.infoBar.infoBarViews;
        String str2 = this.request.infoId;
        hashMap.remove(str2);
        this.infoBar.removeView(statusCardView);
    }
}
