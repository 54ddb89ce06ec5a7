/*
 * Draws the PIN screen in Compose. PinScreen chooses between a lockout view and the PIN entry view
 * from PinScreenState, and every user input leaves through the single onAction callback as a
 * PinAction. The entry view stacks a header with an optional close icon and a title, a hint, four
 * dots that shake when errorAt changes, a 3×4 keypad, and a bottom text button whose label and
 * action depend on the view state and canCancel. Keys report plain strings ('0'–'9', 'biometrics',
 * 'backspace'). The screen keeps no PIN state of its own beyond the shake offset, so the caller
 * must supply an updated state after each action.
 */
package com.pelvevan.app.screens.pin

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvevan.app.R
import kotlin.math.roundToInt
import timber.log.Timber
import unnamed.AppTheme
import unnamed.PinScreenState
import unnamed.debouncedClickable
import unnamed.stringResourceByKey as stringByKey
import unnamed.Brand
import unnamed.currentIndex
import unnamed.withTestTag

@Composable
fun PinScreen(state: PinScreenState, onAction: (PinAction) -> Unit) {
    // Runs on every recomposition of PinScreen. Only the PIN length is logged, never its digits.
    Timber.i("PinUI showBiometrics ${state.biometricsAvailable} showBackspace ${state.hasDigits} " +
            "shakeTrigger ${state.errorAt} pinLength ${state.pin.length}")
    // The locked flag alone decides the branch. minutesLeft becomes the number substituted into
    // the lockout subtitle.
    if(state.locked) LockoutContent(state.minutesLeft, onAction) else PinContent(state, onAction)
}

@Composable
fun PinContent(state: PinScreenState, onAction: (PinAction) -> Unit) {
    val viewState = state.state
    val isCancelable = state.canCancel
    // PinContent emits two sibling Columns with no wrapper, so the caller's layout scope decides
    // how they stack. This first one is the fixed-height header band in the pin background colour.
    Column(
        modifier = Modifier.withTestTag("PINScreen_$viewState").fillMaxWidth()
            .height(dimensionResource(R.dimen.pin_toolbar_height))
            .background(colorResource(R.color.pin_background), RectangleShape)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.offset(y = dimensionResource(R.dimen.pin_header_offset)).fillMaxWidth().height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The close icon shows while confirming, while offering biometrics, or whenever
            // canCancel is set, and a tap sends PinAction.Back after a 50 ms debounce. When the
            // icon is hidden, the Row keeps its 48 dp height, so the title below does not move.
            if (viewState == PinViewState.ConfirmState || viewState == PinViewState.EnableBiometricsState || isCancelable) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp).debouncedClickable(50L) { onAction(PinAction.Back) },
                    contentScale = ContentScale.FillBounds
                )
            }
        }
        PinStateText(viewState)
    }
    // This column arranges its children at the bottom, so in a tall container the dots, keypad and
    // button sit against its lower edge.
    Column(
        modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.pin_logo_container_height)).padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This fixed-size box centres the hint and the dots vertically as one group, with 12 dp
        // between them.
        Column(
            modifier = Modifier.width(dimensionResource(R.dimen.pin_key_width)).height(dimensionResource(R.dimen.pin_logo_height))
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PinHintText(viewState)
            PinShake(state.pin, state.errorAt)
        }
        // Each key is forwarded as PinAction.KeyboardClick carrying the raw key string. The two
        // flags only decide whether the biometrics and backspace icons are drawn.
        Keypad({ key -> onAction(PinAction.KeyboardClick(key)) }, state.biometricsAvailable, state.hasDigits)
        // For example, EnterState with canCancel false gives OK, which sends Logout. ChangeState
        // with canCancel true gives cancel, which sends Cancel. EnableBiometricsState, or a
        // cancelable state other than ChangeState, falls through to the last branch.
        if (viewState != PinViewState.EnableBiometricsState && !isCancelable) {
            TextActionButton(stringResource(R.string.ok), onClick = { onAction(PinAction.Logout) })
        } else if (isCancelable && viewState is PinViewState.ChangeState) {
            TextActionButton(stringByKey("cancel"), onClick = { onAction(PinAction.Cancel) })
        } else {
            // An empty, no-op button keeps the same padded row height, so the keypad above does
            // not shift between states.
            TextActionButton("", onClick = {})
        }
    }
}

@Composable
fun LockoutContent(remainingSeconds: Int, onAction: (PinAction) -> Unit) {
    Column(modifier = Modifier.background(AppTheme.colors.surface, RectangleShape).fillMaxSize(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // weight(1f) lets this centred block take all the height left over, which pushes the OK
        // button to the bottom of the screen.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringByKey("lockout_pin_title"), color = AppTheme.colors.onSurface, style = AppTheme.typography.title)
            // The localized subtitle carries a literal %s placeholder, which is replaced with the
            // number passed in.
            Text(stringByKey("lockout_pin_title_subtitle").replace("%s", remainingSeconds.toString()), color = AppTheme.colors.onSurface, style = AppTheme.typography.subtitle)
        }
        TextActionButton(stringResource(R.string.ok), onClick = { onAction(PinAction.Logout) })
    }
}

@Composable
fun PinStateText(state: PinViewState, modifier: Modifier = Modifier) {
    // The value is keyed on state, so the resource id is recomputed only when the view state
    // changes. This when has no else branch, so it must cover every PinViewState, and any new
    // state needs a branch here.
    val resId by remember(state) {
        mutableStateOf(
            when (state) {
                PinViewState.ConfirmState -> R.string.confirm_pin
                PinViewState.CreateState -> R.string.create_pin
                PinViewState.EnterState -> R.string.enter_pin
                // Offering biometrics reuses the confirm title.
                PinViewState.EnableBiometricsState -> R.string.confirm_pin
                PinViewState.ChangeState -> R.string.change_pin
            }
        )
    }
    Text(
        text = stringResource(resId),
        modifier = modifier,
        style = TextStyle(
            color = colorResource(R.color.pin_text),
            fontSize = dimensionResource(R.dimen.pin_title_text_size).value.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Start,
            lineHeight = dimensionResource(R.dimen.pin_title_line_height).value.sp
        )
    )
}

@Composable
fun PinHintText(state: PinViewState) {
    // Only EnterState yields a hint. Every other state maps to null, and nothing is drawn.
    val resId by remember(state) {
        mutableStateOf(
            when (state) {
                PinViewState.ConfirmState -> null
                PinViewState.CreateState -> null
                PinViewState.EnterState -> R.string.change_pin
                PinViewState.EnableBiometricsState -> null
                PinViewState.ChangeState -> null
            }
        )
    }
    if (resId != null) {
        Text(
            text = stringResource(resId!!),
            style = TextStyle(
                color = AppTheme.colors.onSurface,
                fontSize = dimensionResource(R.dimen.pin_key_text_size).value.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
    }
}

@Composable
fun Keypad(onAction: (String) -> Unit, showBiometrics: Boolean, showBackspace: Boolean) {
    Column(
        modifier = Modifier.width(dimensionResource(R.dimen.pin_key_width)).height(dimensionResource(R.dimen.pin_key_height)),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // Digits 1–9 are laid out as three rows of three. Each cell sends its label after a 50 ms
        // debounce and uses that label as its test tag.
        listOf(listOf("1",
                "2",
                "3"), listOf("4",
                "5",
                "6"), listOf("7",
                "8",
                "9")).forEach { row ->
            Row(
                modifier = wideKeyModifier,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.pin_keypad_column_spacing)),
                verticalAlignment = Alignment.Top
            ) {
                row.forEach { key ->
                    Column(
                        modifier = keyModifier.debouncedClickable(50L) { onAction(key) }.withTestTag(key),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.pin_keypad_row_spacing), Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        KeypadKey(key)
                    }
                }
            }
        }
        Row(
            modifier = wideKeyModifier,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.pin_keypad_column_spacing)),
            verticalAlignment = Alignment.Top
        ) {
            // This cell is always laid out and clickable, which keeps 0 in the middle column.
            // showBiometrics only controls whether the fingerprint icon is drawn.
            Column(
                modifier = keyModifier.debouncedClickable(50L) { onAction("biometrics") },
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.pin_keypad_row_spacing), Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (showBiometrics) {
                    KeypadKey("biometrics")
                }
            }

            Column(
                modifier = keyModifier.debouncedClickable(50L) { onAction("0") }.withTestTag("0"),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.pin_keypad_row_spacing), Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                KeypadKey("0")
            }

            // The backspace cell works the same way: its click handler is always attached, and
            // showBackspace only governs the icon.
            Column(
                modifier = keyModifier.debouncedClickable(50L) { onAction("backspace") },
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.pin_keypad_row_spacing), Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (showBackspace) {
                    KeypadKey("backspace")
                }
            }
        }
    }
}

@Composable
fun KeypadKey(label: String) {
    // Labels are matched literally. The two keyword strings get icons, and anything else,
    // including each digit, is drawn as text at the title size.
    when (label) {
        "biometrics" -> Image(
            painter = painterResource(R.drawable.ic_fingerprint),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.FillBounds
        )

        "backspace" -> Image(
            painter = painterResource(R.drawable.ic_backspace),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(AppTheme.colors.onSurface)
        )

        else -> Text(
            label,
            style = TextStyle(
                color = colorResource(R.color.pin_text),
                fontSize = dimensionResource(R.dimen.pin_title_text_size).value.sp,
                fontWeight = FontWeight(600),
                textAlign = TextAlign.Center,
                lineHeight = dimensionResource(R.dimen.pin_title_line_height).value.sp
            )
        )
    }
}

@Composable
fun PinShake(pin: String, trigger: Long) {
    // Shake animation
    val offsetX = remember { androidx.compose.animation.core.Animatable(0f) }
    // The effect is keyed on the error marker. Each new errorAt value cancels any running shake
    // and starts a fresh one from the current offset. A value of 0 means no error, so the dots
    // stay still.
    LaunchedEffect(trigger) {
        if (trigger == 0L) return@LaunchedEffect

        // Eleven very stiff spring steps alternate between +5 and −5 pixels, starting at +5 on
        // index 0. Index 10 therefore ends at +5, and then the dots settle back to 0 with the
        // default spring.
        repeat(11) {
            val target = if (it % 2 == 0) 5f else -5f
            offsetX.animateTo(
                targetValue = target,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = 100000f
                )
            )
        }
        offsetX.animateTo(0f)
    }

    // There is one slot per dot, so pin must be at most four characters; a fifth character would
    // index past the array. For example, pin "12" gives ["1","2","",""], which draws two filled
    // dots and two empty ones.
    val dots = arrayOf("", "", "", "")
    for (i in pin.indices) {
        dots[i] = pin.substring(i, i + 1)
    }

    // The lambda form of offset reads offsetX during placement, so each animation frame moves the
    // dots without recomposing this function.
    PinDots(
        dots,
        Modifier.offset { IntOffset(offsetX.value.roundToInt(), 0) }
            .padding(horizontal = 24.dp, vertical = dimensionResource(R.dimen.pin_dots_padding))
    )
}

@Composable
fun PinDots(digits: Array<String>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.width(dimensionResource(R.dimen.pin_dot_size)).height(12.dp),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.pin_dot_spacing), Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        // Only emptiness matters here. Any non-empty slot draws a filled dot, and the digit itself
        // is never shown.
        digits.forEach {
            PinDot(it.isNotEmpty())
        }
    }
}

@Composable
fun PinDot(filled: Boolean) {
    // Theme variants 1 and 2 draw the dot in the theme colour
    val color = if (filled) {
        val index = Brand.currentIndex()
        if (index == 1 || index == 2) AppTheme.colors.onSurface else Color.White
    } else Color.Unspecified
    // The border colour follows the same brand rule for filled and empty dots. An empty dot gets
    // Color.Unspecified as its fill, so only its outline is drawn.
    val borderIndex = Brand.currentIndex()
    val borderColor = if (borderIndex == 1 || borderIndex == 2) AppTheme.colors.onSurface else Color.White
    // Each dot is an empty 12 dp box whose look comes entirely from its background and border.
    Row(
        modifier = Modifier.size(12.dp)
            .background(color, RoundedCornerShape(dimensionResource(R.dimen.pin_dot_size)))
            .border(dimensionResource(R.dimen.border_width), borderColor, RoundedCornerShape(dimensionResource(R.dimen.pin_dot_size))),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {}
}

@Composable
fun TextActionButton(text: String, onClick: () -> Unit) {
    // The 600 ms debounce window is much longer than the keys' 50 ms window and applies to OK,
    // cancel and the empty placeholder alike.
    Row(
        modifier = Modifier.padding(vertical = 12.dp)
            .debouncedClickable(600L, onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.button
        )
    }
}

/**
 * All twelve key cells share this modifier. Its 10 dp padding leaves a 66×54 dp area for the label
 * or icon.
 */
val keyModifier = Modifier
    .size(width = 86.dp, height = 74.dp)
    .padding(10.dp)

/**
 * Each keypad row is 295 dp wide. Three 86 dp cells use 258 dp, leaving 37 dp for the two column
 * gaps set by pin_keypad_column_spacing.
 */
val wideKeyModifier = Modifier
    .size(width = 295.dp, height = 74.dp)
