package unnamed

/** The VIP tier progress the lobby's popover shows (BlockReason.VipTierProgress). */
class GameResultState
