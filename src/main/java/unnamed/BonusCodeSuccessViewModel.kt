package unnamed

/** The bonus code's success screen: it shows the message and closes; it has no state of its own. */
class BonusCodeSuccessViewModel : BaseViewModel()
