package unnamed

// Tiny (composer, changed) lambda that re-invokes the composable with a corrected changed flag
// mask.
class ParamsLambda(
    val seed: Long,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val flags: Int,
) : (UiComposer, Int) -> Unit {

    override fun invoke(composer: UiComposer, changed: Int) {
        // Bit 1 forces the restarted call to recompose, whatever was passed as changed.
        val updatedFlags = RecomposeFlags.updateChangedFlags(flags or 1)
        ActionButtons.timedButton(seed, onClick, enabled, composer, updatedFlags)
    }
}
