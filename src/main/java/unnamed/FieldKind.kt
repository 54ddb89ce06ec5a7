package unnamed

/**
 * The kind of a dynamic form item, by the item's ItemTypeName ([StepDataItemDto.itemTypeName]).
 * [FormItemMapper] builds a UI state for each kind a form shows; ValueOnly and Separator carry
 * nothing to show.
 */
enum class FieldKind {
    Text, TextArea, Email, Phone, DatePicker, Checkbox, RadioButton, Html, Message, Separator, ValueOnly;

    companion object {
        /** Null for a type name that is none of these (a password item, for one). */
        fun of(typeName: String?): FieldKind? = entries.firstOrNull { it.name.equals(typeName, ignoreCase = true) }
    }
}
