/*
 * Immutable value that holds a notification id, a foreground service type and a Notification, with
 * equality and hashing over all three fields.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int mNotificationId;
    public final Notification mNotification;
    public final int mForegroundServiceType;

    public ForegroundInfo(int notificationId, int foregroundServiceType, Notification notification) {
        this.mNotificationId = notificationId;
        this.mNotification = notification;
        this.mForegroundServiceType = foregroundServiceType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ForegroundInfo.class == o.getClass()) {
            ForegroundInfo that = (ForegroundInfo)o;
            if (this.mNotificationId != that.mNotificationId) {
                return false;
            } else if (this.mForegroundServiceType != that.mForegroundServiceType) {
                return false;
            } else {
                // The two ints are compared first, so Notification.equals runs only when both
                // already match.
                return this.mNotification.equals(that.mNotification);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash: id 1, type 2 and a notification hash of 5 give (1 * 31 + 2)
        // * 31 + 5 = 1028.
        int result = this.mNotificationId;
        result = 31 * result + this.mForegroundServiceType;
        result = 31 * result + this.mNotification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{mNotificationId=" + this.mNotificationId + ", mForegroundServiceType=" + this.mForegroundServiceType + ", mNotification=" + this.mNotification + '}';
    }
}
