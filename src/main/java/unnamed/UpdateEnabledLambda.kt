package unnamed

class UpdateEnabledLambda(val predicate: () -> Boolean, val enabled: Boolean) : Function1<DensityScope, Unit> {
    override fun invoke(density: DensityScope) {
        // Enabled only when the enabled flag is true and the predicate holds.
        density.setEnabled(enabled && predicate())
    }
}
