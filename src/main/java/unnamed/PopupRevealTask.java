/*
 * Shows the host's popup window at the top of the screen, filling its width. It then reveals the
 * content view in one of two ways: a fade from alpha 0 to 1 through an animator stored on the
 * host, or at once when animation is off or the anchor is missing or not laid out. Any animator
 * left from an earlier run is cancelled first.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

public final class PopupRevealTask implements Runnable {
    public final PopupHost host;

    public PopupRevealTask(PopupHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        PopupHost host = this.host;

        host.popupWindow.showAtLocation(host.contentView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);

        if (host.animator != null) {
            host.animator.cancel();
        }

        if (host.animated && host.anchor != null && host.anchor.isLaidOut()) {
            // Alpha is zeroed before the fade is set up, so the view does not appear at full
            // opacity before the first frame.
            host.contentView.setAlpha(0);

            WindowInsetsType animate = ViewCompatHelper.animate(host.contentView);
            animate.alpha(1f);
            host.animator = animate;
            animate.setListener(new AnimatorListener() {
                @Override public void onAnimationStart() {
                    host.contentView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd() {
                    host.contentView.setAlpha(1f);
                    // The listener is removed and the field cleared, so the next run finds no
                    // animator to cancel.
                    host.animator.setListener(null);
                    host.animator = null;
                }
            });
        } else {
            host.contentView.setAlpha(1f);
            host.contentView.setVisibility(View.VISIBLE);
        }
    }
}
