/*
 * Creates autofill ids for virtual children of a view inside a content-capture session.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillIdFactory {
    public final ContentCaptureSession session;
    public final View view;

    public AutofillIdFactory(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public final AutofillId newAutofillId(long pageAutofillId) {
        // The parent id is read from the view on every call, so the result sits under the view's
        // current autofill id.
        AutofillId autofillId = this.view.getAutofillId();
        return this.session.newAutofillId(autofillId, pageAutofillId);
    }
}
