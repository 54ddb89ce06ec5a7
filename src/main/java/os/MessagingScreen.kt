package os

/** A screen of the chat (messaging) SDK that ScreenStateStore marks as the visible one. */
interface MessagingScreen
