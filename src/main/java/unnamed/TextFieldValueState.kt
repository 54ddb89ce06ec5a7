package unnamed

/** An editable text with its selection: Compose's own TextFieldValue. */
typealias TextFieldValueState = androidx.compose.ui.text.input.TextFieldValue
