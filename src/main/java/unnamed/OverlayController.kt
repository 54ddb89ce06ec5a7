/*
 * Overlay contract: show takes a key and four callbacks, while hide and getStatus control and
 * report the overlay. By default, showWithOptions ignores its options and calls show with the
 * remaining arguments.
 */
package unnamed

interface OverlayController {

    fun showWithOptions(
        key: EqualityKey,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        onFourth: () -> Unit,
        options: OverlayConfig.Options
    ) {
        show(key, onFirst, onSecond, onThird, onFourth)
    }

    fun show(
        key: EqualityKey,
        onFirst: () -> Unit,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        onFourth: () -> Unit
    )

    fun hide()

    fun getStatus(): OverlayStatus?
}
