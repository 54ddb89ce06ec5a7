/*
 * Registers a default and a priority notification channel for the app. Their ids, names,
 * descriptions and badge display depend on whether badge dots are enabled. The channel name comes
 * from a shared string and falls back to the app label; the priority channel takes that name with
 * a priority_ prefix. A second method reports whether a channel with a given id exists.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class NotificationChannels {
    
    public static void createNotificationChannels(Activity activityContext) {
        // A null activity makes the call do nothing.
        if (activityContext != null) {
            NotificationManager notificationManager =
                    (NotificationManager) activityContext.getSystemService("notification");
            
            String defaultChannelId;
            String priorityChannelId;
            if (AppUtils.isBadgeDotsEnabled(activityContext)) {
                defaultChannelId = "xp_default_channel";
                priorityChannelId = "xp_priority_channel";
            } else {
                defaultChannelId = "xp_nd_channel";
                priorityChannelId = "xp_nd_priority_channel";
            }
            
            String defaultChannelName = AppUtils.getSharedString(
                    activityContext, "SHARED_NOTIFICATION_CHANNEL_NAME", "");
            
            String defaultDescription;
            String priorityDescription;
            
            // An empty shared name falls back first to default_channel, then to the app label: the
            // non-localized label when labelRes is 0, otherwise the string resource. Any
            // exception, such as a missing label, leaves default_channel.
            if (defaultChannelName.equals("")) {
                defaultChannelName = "default_channel";
                try {
                    ApplicationInfo applicationInfo = activityContext.getApplicationInfo();
                    
                    int labelRes = applicationInfo.labelRes;
                    defaultChannelName = labelRes == 0
                            ? applicationInfo.nonLocalizedLabel.toString()
                            : activityContext.getString(labelRes);
                } catch (Exception ignored) {
                }
            }
            
            // Worked example with name Cards: with dots disabled the default becomes Cards_nd and
            // the priority becomes priority_Cards_nd; with dots enabled they stay Cards and
            // priority_Cards.
            String priorityChannelName = StringUtils3.concat("priority_", defaultChannelName);
            if (!AppUtils.isBadgeDotsEnabled(activityContext)) {
                defaultChannelName = StringUtils.concat(defaultChannelName, "_nd");
                priorityChannelName = priorityChannelName.concat("_nd");
            }
            
            if (AppUtils.isBadgeDotsEnabled(activityContext)) {
                defaultDescription = "The default notification channel used by this app";
                priorityDescription = "The priority notification channel used by this app";
            } else {
                defaultDescription = "The default notification channel used by this app, no dots";
                priorityDescription = "The priority notification channel used by this app, no dots";
            }
            
            // Importance 3 and 4 are NotificationManager's default and high levels.
            NotificationChannel defaultChannel = new NotificationChannel(
                    defaultChannelId, defaultChannelName, 3);
            NotificationChannel priorityChannel = new NotificationChannel(
                    priorityChannelId, priorityChannelName, 4);
            
            defaultChannel.setDescription(defaultDescription);
            priorityChannel.setDescription(priorityDescription);
            
            defaultChannel.enableLights(true);
            priorityChannel.enableLights(true);
            // -65536 is the ARGB int 0xFFFF0000, opaque red.
            defaultChannel.setLightColor(-65536);
            priorityChannel.setLightColor(-65536);
            defaultChannel.enableVibration(true);
            priorityChannel.enableVibration(true);
            
            // Pattern in milliseconds: no initial delay, vibrate 250, pause 250, vibrate 250.
            defaultChannel.setVibrationPattern(new long[] { 0L, 250L, 250L, 250L });
            priorityChannel.setVibrationPattern(new long[] { 0L, 250L, 250L, 250L });
            
            // Badges are turned off only when dots are disabled; otherwise the channel default is
            // kept.
            if (!AppUtils.isBadgeDotsEnabled(activityContext)) {
                defaultChannel.setShowBadge(false);
                priorityChannel.setShowBadge(false);
            }
            
            notificationManager.createNotificationChannel(defaultChannel);
            notificationManager.createNotificationChannel(priorityChannel);
        }
    }
    
    public static boolean hasNotificationChannel(Context context, String channelId) {
        // A null context gives false; otherwise the channel is looked up by id through the
        // notification service.
        return context != null
                && ((NotificationManager) context.getSystemService("notification"))
                .getNotificationChannel(channelId) != null;
    }
}
