package unnamed

internal operator fun CategoryFilterFunction.invoke(categories: List<Long>) {
    val currentList = categoriesLiveData.value ?: return

    val selectedId = selectedCategoryState.value

    // Обновляем только флаг isFavorite, если категория не выбрана или в списке есть игры не из избранного
    if (selectedId !is HomeScreenCategory.Selected ||
        currentList.flatMap { it.extractGames() ?: emptyList() }.any { !it.isFavorite }
    ) {
        // Stays false when nothing changed, so no new list is posted and observers are not
        // notified needlessly.
        var hasAnyChanged = false
        val filteredList = currentList.map { homeItem ->
            val games =
                homeItem.extractGames()

            if (games != null) {
                // Проверяем, изменилось ли состояние избранного у какой-либо игры
                val hasChanged = games.any {
                    it.isFavorite != categories.contains(
                        it.details.id
                    )
                }

                if (hasChanged) {
                    // Меняем состояние isFavorite
                    val updatedGames = games.map { game ->
                        game.copy(isFavorite = categories.contains(game.details.id))
                    }
                    hasAnyChanged = true

                    // Возвращаем обновлённый объект
                    when (homeItem) {
                        is HomeItem.ThreeGames -> homeItem.copy(gamesDetails = updatedGames)
                        is HomeItem.TwoGames -> homeItem.copy(gamesDetails = updatedGames)
                        is HomeItem.CategoryWithGames -> homeItem.copy(gamesDetails = updatedGames)
                        else -> homeItem
                    }
                } else {
                    homeItem
                }
            } else {
                homeItem
            }
        }
        if (hasAnyChanged) {
            categoriesLiveData.value = filteredList
        }
    } else {
        // Выбрана категория, и все игры в списке в избранном

        // Собираем айди всех игр текущего списка
        val currentCategoryGames =
            currentList.flatMap { it.extractGames() ?: emptyList() }.map { it.details.id }.toSet()

        // An id absent from the loaded games cannot be filled in locally, so the category is
        // fetched again instead.
        if (categories.isNotEmpty() && categories.any {
                it !in currentCategoryGames
            }) {
            // Есть игра, которой нет в текущем списке: перезапрашиваем категорию
            val filters = sessionRepository.filtersStorage.observeFilters().value
            filters.let { refreshItemsForOneCategory(selectedId, it, categories) }
            return
        }

        // Разбиваем ThreeGames на список и заполняем отфильтрованным списком по 3 игры
        val threeGamesItems = currentList.filterIsInstance<HomeItem.ThreeGames>()
        if (threeGamesItems.isEmpty()) {
            return
        }

        val allThreeGamesDetails =
            threeGamesItems.flatMap { it.gamesDetails }

        val allGames =
            allThreeGamesDetails.filter { it.details.id in categories }

        val allGamesItemsSize = threeGamesItems.sumOf { it.gamesDetails.size }
        // If no game was filtered out, the list is left as it is.
        if (allGames.size == allGamesItemsSize) {
            //count matches, no need to update
            return
        }

        // Example: 7 kept games give chunks of 3, 3 and 1, reusing the first three ThreeGames
        // items.
        val gamesLists =
            allGames.chunked(3)

        // There are never more chunks than ThreeGames items, because the kept games come from
        // those items.
        val newItems = gamesLists.mapIndexed { index, games ->
            threeGamesItems[index].copy(gamesDetails = games)
        }

        val iterator = newItems.iterator()

        // Пересобираем список с заменой ThreeGames на следующий item из newItems, лишние ThreeGames убираем
        val updatedList = currentList.mapNotNull { item ->
            if (item is HomeItem.ThreeGames) {
                if (iterator.hasNext()) iterator.next() else null
            } else {
                item
            }
        }

        categoriesLiveData.value = updatedList
    }
}
