/*
 * Declares the casino Room database as an abstract class with one getter per DAO; the concrete
 * subclass CasinoDatabase_Impl implements them.
 */
package com.pelvevan.casino.data.persistence

import androidx.room.RoomDatabase
import unnamed.BannerDao
import unnamed.CategoryDao
import unnamed.FavoriteDao
import unnamed.GameDetailsDao
import unnamed.LastPlayedDao
import unnamed.ProviderDao
import unnamed.SearchSuggestionDao

internal abstract class CasinoDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): CategoryDao

    abstract fun getBannerDao(): BannerDao

    abstract fun getGameDetailsDao(): GameDetailsDao

    abstract fun getProviderDao(): ProviderDao

    abstract fun getFavoriteDao(): FavoriteDao

    abstract fun getSearchSuggestionDao(): SearchSuggestionDao

    abstract fun getLastPlayedDao(): LastPlayedDao
}
