/*
 * Shows an ErrorInfo pushed through Observer.onChanged as a dialog message. Codes outside the
 * accepted set become 8. A missing message is replaced by a string resource followed by the code.
 * After showing it, the dialog's messageEvent is set to null.
 */
package unnamed;

public final class ErrorMessageObserver implements Observer {
    public final ErrorDialog dialog;

    public ErrorMessageObserver(ErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object o) {
        // Any argument that is not an ErrorInfo throws ClassCastException here, while a null
        // argument passes the cast and is ignored by the check below.
        ErrorInfo info = (ErrorInfo) o;
        if (info != null) {
            int code = info.code;
            CharSequence message = info.message;
            // Known codes pass through; anything else is shown as the general code 8.
            switch (code) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    break;
                default:
                    code = 8;
                    break;
            }

            dialog.getContext();
            dialog.prepare();

            if (message == null) {
                // Example: code 6 is mapped to 8 by the switch, so a null message becomes the
                // resource text followed by " 8".
                message = dialog.getString(2132083088) + " " + code;
            }

            dialog.showMessage(code, message);
            dialog.messageEvent.setValue(null);
        }
    }
}
