/*
 * Draws the promotions from PromotionsViewModel's LiveData: a list of cards, a no-promotions
 * message for the Empty item, and a centred spinner while loading. Until the LiveData has a value,
 * the list is empty and loading is false.
 */
package com.pelvevan.app.screens.mainmenu.main.promotions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelvevan.app.R
import unnamed.AppTheme
import unnamed.InternalWebCallback
import unnamed.PromotionItem

/** The promotions list; a tap on a promotion goes to [callback]. */
@Composable
fun PromotionsContent(viewModel: PromotionsViewModel, callback: InternalWebCallback, onClearSearch: () -> Unit) {
    // observeAsState turns the LiveData into Compose state, so each new value recomposes the list.
    // The empty list and false are used until the first value arrives.
    val items by viewModel.promotionItems.observeAsState(emptyList())
    val loading by viewModel.isLoading.observeAsState(false)
    Box(Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(items) { item ->
                when (item) {
                    // The message waits until loading ends, so during a load only the spinner
                    // shows.
                    PromotionItem.Empty -> if (!loading) {
                        Text(
                            stringResource(R.string.no_promotions),
                            Modifier.fillMaxWidth().padding(vertical = 24.dp),
                            AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body,
                        )
                    }
                    is PromotionItem.Item -> Column(
                        Modifier.fillMaxWidth()
                            .background(AppTheme.colors.cardBackground, AppTheme.shapes.medium)
                            .clickable { callback.onPromotionClick(item.promotion) }
                            .padding(16.dp)
                    ) {
                        // Coil loads the image from its URL across the card's full width. It has
                        // no content description, so accessibility services pass over it.
                        AsyncImage(model = item.promotion.imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth())
                        Text(item.promotion.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
                        // The short description is optional; without it the card holds only the
                        // image and the title.
                        item.promotion.shortDescription?.let {
                            Text(it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
                        }
                    }
                }
            }
        }
        // It is drawn after the list inside the Box, so it sits on top of the list, centred.
        if (loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
