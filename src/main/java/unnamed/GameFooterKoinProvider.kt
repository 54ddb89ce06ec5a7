package unnamed

import com.pelvevan.casino.ui.screens.game.GameOverlayFooter

/**
 * Resolves the footer's [GameFooterDependency] at `invoke` time, from the footer's own scope
 * or, when it has none, from the root scope.
 */
class GameFooterKoinProvider(private val footer: GameOverlayFooter) : () -> GameFooterDependency {
    /**
     * Resolves afresh on each call; nothing is cached, so each call goes through the scope again.
     */
    override fun invoke(): GameFooterDependency {
        val component = footer
        val scope = if (component is ScopeComponent) component.scope() else component.getKoin().c.d
        return ReflectionInvoker.invokeWithReference(GameFooterDependency::class.java, scope, null, null)
    }
}
