/*
 * Holds the parts of a notification action: icon, length-limited title, pending intent, extras and
 * reply inputs. The icon may be kept as a resource id and rebuilt lazily by getIcon.
 */
package unnamed;

import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationActionCompat {
    public final boolean allowGeneratedReplies;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public IconCompat icon;
    @Deprecated
    public int iconResId;
    public boolean isVisible;
    public final ReplyInput[] remoteInputs;
    public final CharSequence title;

    public NotificationActionCompat(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, ReplyInput[] replyInputs) {
        this.isVisible = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            int type = iconCompat.a_4;
            // A type of -1 means the type has to be read from the wrapped platform icon.
            if ((type == -1 ? ((Icon) iconCompat.b).getType() : type) == 2) {
                // Only icons whose resolved type equals 2 have their id copied into iconResId;
                // other icons leave it 0.
                this.iconResId = iconCompat.b();
            }
        }
        this.title = NotificationBuilder.limitLength(charSequence);
        this.actionIntent = pendingIntent;
        this.extras = bundle;
        this.remoteInputs = replyInputs;
        this.allowGeneratedReplies = true;
        this.isVisible = true;
    }

    public final IconCompat getIcon() {
        // An IconCompat is rebuilt from iconResId only when no icon is held and the id is nonzero,
        // then cached in icon; with no icon and id 0 the result is null.
        if (this.icon == null) {
            int resId = this.iconResId;
            if (resId != 0) {
                this.icon = IconCompat.a(null, "", resId);
            }
        }
        return this.icon;
    }
}
