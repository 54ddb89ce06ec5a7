/*
 * Holds every argument of one TextFieldContent call so that the composable can be run again with
 * the same inputs. It is a two-argument function object taking a composer handle and an int.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Restarts [TextFieldContent] with the captured arguments and updated change flags.
 */
class ComposeContentLambda9(
    @JvmField val theme: ValueHolder,
    @JvmField val title: String,
    @JvmField val leadingIcon: (ComposerHandle, Int) -> Unit,
    @JvmField val colors: TextInputTransform,
    @JvmField val trailingIcon: (ComposerHandle, Int) -> Unit,
    @JvmField val supportingText: (ComposerHandle, Int) -> Unit,
    @JvmField val actions: (ComposerHandle, Int) -> Unit,
    @JvmField val navigationIcon: (ComposerHandle, Int) -> Unit,
    @JvmField val content: (ComposerHandle, Int) -> Unit,
    @JvmField val enabled: Boolean,
    @JvmField val expanded: Boolean,
    @JvmField val focusable: Boolean,
    @JvmField val shape: ContentSource2,
    @JvmField val elevation: ButtonInteraction,
    @JvmField val textStyle: TextStyleSpec,
    @JvmField val trailing: (ComposerHandle, Int) -> Unit,
    @JvmField val changed: Int,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), (ComposerHandle, Int) -> Unit {

    /**
     * The incoming flags argument is ignored. The changed value has bit 1 set before update, so
     * changed 6 becomes update(7), while changedFlags goes through update unchanged.
     */
    override fun invoke(composer: ComposerHandle, flags: Int) {
        TextFieldContent(
            theme, title, leadingIcon, colors,
            trailingIcon, supportingText, actions,
            navigationIcon, content, enabled,
            expanded, focusable, shape, elevation,
            textStyle, trailing, composer, ChangedFlagsCalculator.update(changed or 1),
            ChangedFlagsCalculator.update(changedFlags)
        )
    }
}
