package unnamed

/**
 * Exposes the screen state held by the owner.
 */
interface ScreenStateOwner {
  val state: DataHolder
}
