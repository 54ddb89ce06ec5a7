/*
 * The menu's open flag is local remembered state. The caller supplies only the selection text and
 * hears of picks; dismissing the menu closes it without calling onOptionSelected.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A labelled field showing [selectedText] (or [placeholder]); a tap opens the [options], each
 * shown by [optionLabel], and a pick goes to [onOptionSelected].
 */
@Composable
fun <T> ComposableOptionField(
    modifier: Modifier,
    selectedText: String,
    options: List<T>,
    onOptionSelected: (T) -> Unit,
    optionLabel: (T) -> String,
    label: String,
    placeholder: String,
) {
    // The flag survives recomposition but not leaving the composition, so the menu starts closed
    // each time the field enters it.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        Text(label, color = AppTheme.colors.textSecondary)
        // An empty selectedText shows the placeholder, so a caller clears the choice by passing an
        // empty string.
        Text(
            selectedText.ifEmpty { placeholder },
            Modifier.fillMaxWidth().clickable { expanded = true }.padding(vertical = 12.dp),
            color = AppTheme.colors.textPrimary
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item closes the menu and then hands its option to onOptionSelected; an empty
            // list opens a menu with no items.
            options.forEach { option ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onOptionSelected(option)
                }) { Text(optionLabel(option)) }
            }
        }
    }
}
