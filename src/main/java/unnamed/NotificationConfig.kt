package unnamed

/** The notification settings AccountRepository.updateNotificationSettings sends. */
class NotificationConfig
