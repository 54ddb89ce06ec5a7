/*
 * Forwarding listener that exposes the spinner's popup. When asked to show it, it opens the popup
 * with the spinner's text direction and alignment, unless the popup is already showing.
 */
package unnamed;

public final class PopupForwardingListener extends ForwardingListenerBase {
    public final PopupSpinnerView view;
    public final PopupSpinnerView.PopupView popup;

    @Override
    public final PopupHelper getPopup() {
        return this.popup;
    }

    @Override
    public final boolean showPopup() {
        PopupSpinnerView spinner = this.view;
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        // Returns true even when the popup was already open.
        return true;
    }

    public PopupForwardingListener(PopupSpinnerView spinner, PopupSpinnerView source, PopupSpinnerView.PopupView popup) {
        super(source);
        this.view = spinner;
        this.popup = popup;
    }
}
