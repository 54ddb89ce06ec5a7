package unnamed

import androidx.annotation.RawRes

data class ResourceFont(
    @RawRes val resId: Int,
    override val weight: FontWeightValue,
    val variationSettings: VariationSettings
) : FontLoader {
    override val style: Int get() = 0

    /**
     * Always 0, matching the "loadingStrategy=Blocking" label in toString; hashCode mixes it in as
     * that constant.
     */
    override val loadingStrategy: Int get() = 0

    // Style and loading strategy are always 0, so they are mixed in as constants.
    override fun hashCode(): Int {
        // Folds resId and weight with the 31 multiplier, then mixes in the two zero-valued style
        // and strategy fields.
        val result = HashCodes.mix(0, HashCodes.mix(0, (resId * 31 + weight.value) * 31, 31), 31)
        return variationSettings.settings.hashCode() + result
    }

    override fun toString() = "ResourceFont(resId=$resId, weight=$weight, style=Normal, loadingStrategy=Blocking)"
}
