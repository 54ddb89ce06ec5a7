package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun provideComposeValue(
    value: Any?,
    index: Int,
    createContent: ContentFactory2,
    provider: ComposableLambda2
) {
    // a new holder is created when either the value or the content factory changes
    val holder =
        remember(value, createContent) {
            ComposeStateHolder(value, createContent)
        }


    // Index and value are assigned on every recomposition, while the holder itself survives until
    // the value or factory changes.
    holder.index = index

    holder.value = LocalSettingsProvider.current

    // Keyed on the holder, so a replaced holder gets its own dispose effect.
    val disposeEffect = remember(holder) { HolderDisposeEffect(holder) }
    EffectHelper(holder, disposeEffect)

    val LocalValueProvider = LocalSettingsProvider.provides(holder)

    CompositionRenderer(LocalValueProvider, provider)
}
