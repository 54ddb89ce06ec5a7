/*
 * Refetches the locale from the API, then republishes the header banner for the selected category.
 */
package unnamed

import com.pelvevan.domain.models.content.RemoteLocale

class LocaleUpdateCoroutine(private val viewModel: CasinoViewModel) {
	suspend fun update(locale: RemoteLocale?) {
		// A null locale skips the whole update.
		if (locale == null) return
		viewModel.locale = viewModel.localeSource.api
			.fetchLocale()
		val value = viewModel.headerItemLiveData
		val selectedCategory = viewModel.selectedCategoryState.getValue()
		value.setValue(
			viewModel.loadBannerItem(
				(selectedCategory as HomeScreenCategory?) ?: HomeScreenCategory.ForYou
			)
		)
	}
}
