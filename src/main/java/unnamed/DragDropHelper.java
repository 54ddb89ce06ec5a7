/*
 * Two static drop handlers that turn a DragEvent's ClipData into a ContentPayload with source 3
 * and give it to ViewCompatHelper.receiveContent. Each first asks the activity for drag-and-drop
 * permissions. The TextView variant also moves the cursor to the drop point inside a batch edit.
 * Both always return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public final class DragDropHelper {

    public static boolean handleTextViewDrop(DragEvent event, TextView dropTarget, Activity activity) {
        // Requesting permissions first grants access to content URIs carried in the dropped clip
        // before the clip is read.
        activity.requestDragAndDropPermissions(event);

        // Turns the drop coordinates into a character offset, so inserted content lands where the
        // user released it.
        final int index = dropTarget.getOffsetForPosition(event.getX(), event.getY());

        // The batch edit groups the cursor move and the insertion, and the finally block ends it
        // even when receiving content throws.
        dropTarget.beginBatchEdit();
        try {
            // The cast needs the TextView to hold Spannable text; plain text throws
            // ClassCastException here.
            Selection.setSelection((Spannable) dropTarget.getText(), index);
            final ClipData clipData = event.getClipData();
            final ContentPayload.Builder builder;
            // API 31 and later use the constructor-based builder; older versions set the clip and
            // source fields directly.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new ContentPayload.Api31Builder(clipData, 3);
            } else {
                ContentPayload.LegacyBuilder legacyBuilder = new ContentPayload.LegacyBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            final ContentPayload payload = builder.build();
            ViewCompatHelper.receiveContent(dropTarget, payload);
        } finally {
            dropTarget.endBatchEdit();
        }
        return true;
    }

    /**
     * Same payload path for any view, without positioning a cursor or batching edits.
     */
    public static boolean handleViewDrop(DragEvent event, View dropTarget, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        final ClipData clipData = event.getClipData();
        final ContentPayload.Builder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentPayload.Api31Builder(clipData, 3);
        } else {
            ContentPayload.LegacyBuilder legacyBuilder = new ContentPayload.LegacyBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        final ContentPayload payload = builder.build();
        ViewCompatHelper.receiveContent(dropTarget, payload);
        return true;
    }
}
