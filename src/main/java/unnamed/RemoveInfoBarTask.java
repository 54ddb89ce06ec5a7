/*
 * A Runnable that removes the view registered under the request's infoId from both the layout's
 * map and the layout itself.
 */
package unnamed;

import com.pelvevan.featurecommon.view.infobar.InfoBarLayoutView;

public final class RemoveInfoBarTask implements Runnable {
    public final InfoBarLayoutView infoBar;
    public final InfoBarRequest request;

    public RemoveInfoBarTask(InfoBarLayoutView infoBar, InfoBarRequest request) {
        this.infoBar = infoBar;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The view is fetched before its map entry is removed, so it can still be handed to
        // removeView.
        StatusCardView statusCardView = this.infoBar.infoBarViews.get(this.request.infoId);
        this.infoBar.infoBarViews.remove(this.request.infoId);
        this.infoBar.removeView(statusCardView);
    }
}
