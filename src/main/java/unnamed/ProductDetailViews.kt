package unnamed

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalContext
import java.math.BigDecimal
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background

/**
 * Card showing a product image with a date label, price range, icon row and, when allowed, a
 * favorite toggle. Clicks on the image and on the toggle both receive the same game.
 */
fun ImageCard(
    game: HomeItem.GameDetailsWithFavorites,
    onItemClick: (HomeItem.GameDetailsWithFavorites) -> Unit,
    modifier: androidx.compose.ui.Modifier,
    onFavoriteClick: (HomeItem.GameDetailsWithFavorites) -> Unit,
    size: Float,
    viewStateHost: ViewStateHost,
    changed: Int,
    defaultMask: Int
) {
    var cardSize = size
    val composer = viewStateHost.startRestartGroup(-1582491321)
    // Each parameter owns a bit field in changed. For game, bits 6 are unset when the caller knew
    // nothing, so it is compared here, by equality or by instance when bit 8 is set. The result is
    // 4 for changed and 2 for unchanged.
    var flags = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(game) else composer.changedInstance(game)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        flags = flags or (if (composer.changedInstance(onItemClick)) 32 else 16)
    }
    // Bit 4 of defaultMask means modifier was omitted. Its slot is then forced to 384, so it never
    // triggers a recomposition.
    val modifierDefaulted = defaultMask and 4
    var effectiveModifier = modifier
    if (modifierDefaulted != 0) {
        flags = flags or 384
    } else if ((changed and 384) == 0) {
        flags = flags or (if (composer.changed(modifier)) 256 else 128)
    }
    if ((changed and 3072) == 0) {
        flags = flags or (if (composer.changedInstance(onFavoriteClick)) 2048 else 1024)
    }
    if ((changed and 24576) == 0) {
        // When size is defaulted (bit 16), it is reported as unchanged, because the default below
        // replaces it anyway.
        flags = flags or (if ((defaultMask and 16) == 0 && composer.changedFloat(size)) 16384 else 8192)
    }
    // 9363 masks the five parameter slots plus the force bit. Only when every slot reads
    // "unchanged" (9362) can the body be skipped.
    if (composer.shouldExecute(flags and 1, (flags and 9363) != 9362)) {
        composer.startDefaults()
        val companion = androidx.compose.ui.Modifier
        // If defaults were already resolved and are still valid, the default block is skipped. The
        // defaulted size slot is cleared so that it is not treated as known.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaultMask and 16) != 0) {
                flags = flags and 0xe000.inv()
            }
        } else {
            if (modifierDefaulted != 0) {
                effectiveModifier = companion
            }
            if ((defaultMask and 16) != 0) {
                LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle
                // This default card size is used when the caller omits size.
                cardSize = 103.0f
                flags = flags and 0xe000.inv()
            }
        }
        composer.endDefaults()
        val context = composer.consume(LocalContext) as Context
        LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle
        // The card is square at cardSize and clipped to 8-unit rounded corners, so the image and
        // overlays cannot draw past the corners.
        val sizedModifier = ClipModifiers.clip(effectiveModifier.size(Dp(cardSize)), CornerShapes.rounded(8.0f))
        val boxAlignment = BoxLayouts.boxMeasurePolicy(Alignments.Companion.topStart, false)
        val keyHash = composer.compoundKeyHash
        val compositionLocals = composer.currentLocalMap()
        val finalModifier = composer.materializeModifier(sizedModifier)
        // Box node: measure policy, locals, key hash and modifier
        val updateFactory = UiNode.Companion.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(updateFactory)
        } else {
            composer.useNode()
        }
        ComposeUpdater.set(composer, boxAlignment, UiNode.Companion.setMeasurePolicy)
        ComposeUpdater.set(composer, compositionLocals, UiNode.Companion.setLocals)
        val intNoOp = UiNode.Companion.setCompositeKeyHash
        // The key hash is only written on first insertion or when it differs from the stored one.
        // This avoids touching the node on every pass.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, intNoOp)
        }
        ComposeUpdater.set(composer, finalModifier, UiNode.Companion.setModifier)
        val product = game.product
        // The image request is rebuilt only when product.image changes or nothing has been
        // remembered yet. Otherwise the request and its crossfade are kept across recompositions.
        val imageRequest = composer.changed(product.image)
        var imageModel = composer.rememberedValue()
        val empty = ViewStateHost.Companion.Empty
        if (imageRequest || imageModel === empty) {
            val builder = RequestHolder.Builder(context)
            builder.data = product.image
            builder.transitionFactory = CrossFadeTransition.Factory(100, 2)
            imageModel = builder.build()
            composer.updateRememberedValue(imageModel)
        }
        val bitmapId = imageModel as RequestHolder
        val fillModifier: FillElement = androidx.compose.ui.Modifier.fillMaxWidth()
        val gameFlags = flags and 14
        // The click callback is recreated when onItemClick changed (slot 32) or when game changed
        // (slot 4, or an instance check if bit 8 is set). In all other cases the remembered
        // callback is reused.
        val mask = (if ((flags and 112) == 32) 1 else 0) or
                (if (gameFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(game))) 0 else 1)
        var productMenuBuilder = composer.rememberedValue()
        if (mask != 0 || productMenuBuilder === empty) {
            productMenuBuilder = UnitCallback(onItemClick, game)
            composer.updateRememberedValue(productMenuBuilder)
        }
        val menuContent = ComposeUtilsKt.clickable(fillModifier, productMenuBuilder as () -> Unit)
        // This painter is the placeholder while the remote image loads.
        val imagePainter = PainterResources.painterFor(2131231160, composer, 0)
        coil.compose.c.a(
            bitmapId,
            "",
            menuContent,
            imagePainter,
            null,
            ContentScaleHolder.Companion.cropScale,
            composer,
            48,
            64496
        )
        DateLabel(product.count, composer, 0)
        val priceColumn = Alignments.Companion.bottomCenter
        val row = androidx.compose.foundation.layout.b.a_4
        PriceRange(row.c(companion, priceColumn), product.minBet, product.maxBet, composer, 0)
        IconRow(product.iconKinds, composer, 0)
        // The favorite toggle is shown for modes 0 and 1 only
        val showCartIcon = when (BiometricStatusMapper.ordinalOf(Brand.current)) {
            0, 1 -> true
            2 -> false
            else -> {
                Assertions.noBranch()
                return
            }
        }
        // The toggle needs both the game's own permission and a mode that shows it. Each branch
        // opens its own replace group with a distinct key, so switching between them replaces
        // content instead of mixing slots.
        if (game.canFavorite && showCartIcon) {
            composer.startReplaceGroup(429000658)
            val favoriteAlignment = row.c(companion, Alignments.Companion.topEnd)
            LocalsAccessor.getDimens(composer)
            LocalsAccessor.getDimens(composer)
            // The toggle has 4 units of top and end padding inside the top-end corner. It is a
            // 32-unit circle drawn over a shadow.
            val paddedFavorite = favoriteAlignment.padding(top = Dp(4.0f), end = Dp(4.0f))
            LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle
            val shadowedModifier = Shadows.withShadow(
                composer,
                (paddedFavorite.size(Dp(32.0f))).background(LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle.favoriteBackground, CornerShapes.circle),
                4.0f
            )
            // The favorite callback is refreshed when onFavoriteClick changed (slot 2048 within
            // mask 7168) or when game changed, mirroring the image click rule.
            val selectAction = if ((flags and 7168) == 2048) 1 else 0
            val clickMask = (if (gameFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(game))) 0 else 1) or selectAction
            var favoritesMenuBuilder = composer.rememberedValue()
            if (clickMask != 0 || favoritesMenuBuilder === empty) {
                favoritesMenuBuilder = ValueAction(onFavoriteClick, game)
                composer.updateRememberedValue(favoritesMenuBuilder)
            }
            val favoriteClickMenu = ComposeUtilsKt.clickable(shadowedModifier, favoritesMenuBuilder as () -> Unit)
            // The drawable differs by favorite state. The placeholder painter is shared with the
            // product image.
            val favoriteDrawable = when {
                game.isFavorite -> 2131231087
                else -> 2131231089
            }
            val favoritePainter = PainterResources.painterFor(2131231160, composer, 0)
            coil.compose.c.a(
                favoriteDrawable,
                "",
                favoriteClickMenu,
                favoritePainter,
                null,
                ContentScaleHolder.Companion.fitScale,
                composer,
                48,
                64496
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(429916801)
            composer.end(false)
        }
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recorder = composer.endRestartGroup()
    // A null recorder means nothing can restart this scope. Otherwise the block replays the call
    // with the resolved modifier and size.
    if (recorder != null) {
        recorder.block = ImageCardUpdate(game, onItemClick, effectiveModifier, onFavoriteClick, cardSize, changed, defaultMask)
    }
}

/**
 * Full-width bar that shows the min and max bet as "min-max" in the app currency.
 */
fun PriceRange(
    modifier: androidx.compose.ui.Modifier,
    minBet: BigDecimal?,
    maxBet: BigDecimal?,
    viewStateHost: ViewStateHost,
    changed: Int
) {
    val composer = viewStateHost.startRestartGroup(-199047247)
    val flags = (if (composer.changed(modifier)) 4 else 2) or changed or
            (if (composer.changed(minBet)) 32 else 16) or
            (if (composer.changed(maxBet)) 256 else 128)
    if (composer.shouldExecute(flags and 1, (flags and 147) != 146)) {
        // If either bound is missing, nothing is drawn. The restart group is closed early so that
        // a later non-null pair recomposes this scope.
        if (minBet == null || maxBet == null) {
            val recorder = composer.endRestartGroup()
            if (recorder != null) {
                recorder.block = PriceRangeUpdate(modifier, minBet, maxBet, changed)
            }
            return
        }
        val boxWrapper = androidx.compose.ui.Modifier
        // Fills the full width before the background, so the colour spans the whole bar.
        val boxWithWidth = (modifier.p(boxWrapper)).fillMaxWidth(1.0f)
        val background = boxWithWidth.background(LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle.cardBackground, Shapes2.RectangleShape)
        LocalsAccessor.getDimens(composer)
        LocalsAccessor.getDimens(composer)
        val paddedRow = background.padding(Dp(8.0f), Dp(4.0f))
        LocalsAccessor.getDimens(composer)
        // Children are spaced 8 units apart and centred horizontally and vertically.
        val verticalLayout = ColumnMeasure.measurePolicy(
            Arrangements.Spaced(8.0f, true, HorizontalAlignmentAdapter(Alignments.Companion.centerHorizontally)),
            Alignments.Companion.centerVertically,
            composer,
            48
        )
        val keyHash = composer.compoundKeyHash
        val currentAnimation = composer.currentLocalMap()
        val animatedModifier = composer.materializeModifier(paddedRow)
        val updateFactory = UiNode.Companion.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(updateFactory)
        } else {
            composer.useNode()
        }
        ComposeUpdater.set(composer, verticalLayout, UiNode.Companion.setMeasurePolicy)
        ComposeUpdater.set(composer, currentAnimation, UiNode.Companion.setLocals)
        val intNoOp = UiNode.Companion.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, intNoOp)
        }
        ComposeUpdater.set(composer, animatedModifier, UiNode.Companion.setModifier)
        LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle
        val frameData = boxWrapper.size(Dp(14.0f))
        BitmapImageKt.image(PainterResources.painterFor(2131231038, composer, 0), "", frameData, null, null, 0.0f, null, composer, 48, 120)
        val format = AppSettings.instance
        val formattedFirst = CurrencyFormatter2.format(minBet, true, format.getCurrency(), true)
        val formattedText = CurrencyFormatter2.format(maxBet, true, format.getCurrency(), true)
        // Both bounds use the same currency from settings. For example, 1 and 50 become the two
        // formatted amounts joined by "-".
        val priceText = Assertions.concat(formattedFirst, "-", formattedText)
        val priceColor = LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle.bettingIconTint
        val priceSize = LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle.bettingLimitTextSize
        val lineHeight = LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle.bettingLimitTextLineHeight
        val fontWeight = LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle.bettingLimitTextFontWeight
        val textStyle = TextStyleSpec(priceColor, priceSize, fontWeight, null, 0L, 0, lineHeight, 16646136)
        TextComposables.text(
            priceText,
            null,
            0L,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composer,
            0,
            0,
            65534
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recorder = composer.endRestartGroup()
    if (recorder != null) {
        recorder.block = PriceRangeRecompose(modifier, minBet, maxBet, changed)
    }
}

/**
 * Draws one icon per entry, keyed by ordinal. Ordinal 2 draws nothing but still opens a group, so
 * slot positions stay aligned.
 */
fun IconRow(
    icons: List<IconKind>,
    viewStateHost: ViewStateHost,
    changed: Int
) {
    val composer = viewStateHost.startRestartGroup(-1183738928)
    val flags = (if (composer.changed(icons)) 4 else 2) or changed
    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
        val delimiter = icons.iterator()
        while (delimiter.hasNext()) {
            val selector = delimiter.next()
            val ordinal = selector.ordinal
            val fitScale = ContentScaleHolder.Companion.fitScale
            when (ordinal) {
                0 -> {
                    composer.startReplaceGroup(1210203158)
                    coil.compose.c.b(2131231415, "", null, null, fitScale, 0.0f, null, composer, 1572912, 4028)
                    composer.end(false)
                }
                1 -> {
                    composer.startReplaceGroup(1210424560)
                    coil.compose.c.b(2131231414, "", null, null, fitScale, 0.0f, null, composer, 1572912, 4028)
                    composer.end(false)
                }
                2 -> {
                    composer.startReplaceGroup(1210645776)
                    composer.end(false)
                }
                else -> throw ComposeErrorFactory.invalidBranch(composer, 593227052, false)
            }
        }
    } else {
        composer.skipToGroupEnd()
    }
    val recorder = composer.endRestartGroup()
    if (recorder != null) {
        recorder.block = IconRowUpdate(icons, changed)
    }
}

/**
 * Pill holding an icon and the raw timestamp as text. It is 41 by 24 units with 22-unit corners
 * and 4 top and 8 start padding.
 */
fun DateLabel(
    timestamp: Long?,
    viewStateHost: ViewStateHost,
    changed: Int
) {
    val composer = viewStateHost.startRestartGroup(-1385289227)
    val flags = (if (composer.changed(timestamp)) 4 else 2) or changed
    if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
        // A null timestamp still opens an empty group with its own key, so toggling between null
        // and a value swaps groups cleanly.
        when (timestamp) {
            null -> {
                composer.startReplaceGroup(1189477499)
                composer.end(false)
            }
            else -> {
                composer.startReplaceGroup(1189477500)
                LocalsAccessor.getDimens(composer)
                LocalsAccessor.getDimens(composer)
                val companion = androidx.compose.ui.Modifier
                val borderBrush = companion.padding(start = Dp(4.0f), top = Dp(8.0f))
                LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle
                val textLayoutResult = borderBrush.width(Dp(41.0f))
                LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle
                val heightModifier = textLayoutResult.height(Dp(24.0f))
                LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle
                val background = (ClipModifiers.clip(heightModifier, CornerShapes.rounded(22.0f))).background(LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle.cardBackground, Shapes2.RectangleShape)
                LocalsAccessor.getDimens(composer)
                LocalsAccessor.getDimens(composer)
                val paddedRow = background.padding(Dp(8.0f), Dp(4.0f))
                LocalsAccessor.getDimens(composer)
                val layoutOffset = ColumnMeasure.measurePolicy(
                    Arrangements.Spaced(4.0f, true, DefaultAlignmentAdapter.instance),
                    Alignments.Companion.centerVertically,
                    composer,
                    48
                )
                val keyHash = composer.compoundKeyHash
                val textDrawingCache = composer.currentLocalMap()
                val layoutColumnSize = composer.materializeModifier(paddedRow)
                val updateFactory = UiNode.Companion.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(updateFactory)
                } else {
                    composer.useNode()
                }
                ComposeUpdater.set(composer, layoutOffset, UiNode.Companion.setMeasurePolicy)
                ComposeUpdater.set(composer, textDrawingCache, UiNode.Companion.setLocals)
                val intNoOp = UiNode.Companion.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, intNoOp)
                }
                ComposeUpdater.set(composer, layoutColumnSize, UiNode.Companion.setModifier)
                LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle
                val iconSize = companion.size(Dp(14.0f))
                BitmapImageKt.image(PainterResources.painterFor(2131231218, composer, 0), "", iconSize, null, null, 0.0f, null, composer, 48, 120)
                // This shows the number's decimal digits, not a formatted date.
                val dateString = timestamp.toString()
                val s = LocalsAccessor.getTypography(composer).smallText
                TextComposables.text(dateString, null, LocalsAccessor.getLocalDensity(composer).categoryWithGamesStyle.bettingIconTint, 0L, 0L, null, 0L, 0, false, 0, 0, null, s, composer, 0, 0, 65530)
                composer.end(true)
                composer.end(false)
            }
        }
    } else {
        composer.skipToGroupEnd()
    }
    val recorder = composer.endRestartGroup()
    if (recorder != null) {
        recorder.block = ComposeContentFactory(changed, timestamp)
    }
}
