/*
 * Exposes four Koin modules: one registers a single CasinoApi, and the other three are filled in
 * by configurer objects passed as module declarations. It also holds Room Migration subclasses.
 * Each takes its start and end versions from the caller, so the version step a migration covers is
 * chosen where the database is built. Most of them add a column and then empty the tables whose
 * rows predate it, while two rebuild games_details from scratch. Every statement goes through
 * execSQL on the database Room passes in.
 */
package unnamed

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.koin.core.module.Module
import org.koin.dsl.module

object DiModules {
    /**
     * Built with Koin's Module constructor instead of the module { } builder. Its one definition
     * is a single, so every lookup of CasinoApi returns the same instance.
     */
    val databaseModule: Module = Module(false).also {
        it.single<CasinoApi>(definition = CasinoApiDefinition(0))
    }

    /**
     * The suppression covers the cast below. At run time only the erased one-argument function
     * type is checked, not the Module receiver.
     */
    @Suppress("UNCHECKED_CAST")
    val repositoryModule: Module = module(moduleDeclaration = DependencyModuleConfigurer(0) as Module.() -> Unit)
    /**
     * Koin runs each configurer on the new Module as soon as the val is initialised, which happens
     * when DiModules is first accessed.
     */
    val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleConfigurer())
    val networkModule: Module = module(moduleDeclaration = NetworkModuleConfigurer())

    /**
     * Adds a nullable age_category to games_details, then empties games_details and categories, so
     * no stored game keeps a NULL age_category from before the column existed.
     */
    class AddAgeCategoryMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE games_details " +
                        "ADD COLUMN age_category TEXT"
            )

            db.execSQL("DELETE FROM games_details")
            // categories must already exist at startVersion, because SQLite rejects a DELETE on a
            // missing table and the migration then fails.
            db.execSQL("DELETE FROM categories")
        }
    }

    /**
     * Only adds launch_type. Existing rows are kept and read NULL in it, since DEFAULT null
     * supplies no other value.
     */
    class AddLaunchTypeMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE games_details " +
                        "ADD COLUMN launch_type TEXT DEFAULT null"
            )
        }
    }

    /**
     * Adds both validity bounds as nullable TEXT, then empties banners, so every banner row after
     * this step was written with both columns present.
     */
    class AddBannerValidityMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE banners ADD COLUMN valid_till TEXT")
            db.execSQL("ALTER TABLE banners ADD COLUMN valid_from TEXT")

            db.execSQL("DELETE FROM banners")
        }
    }

    /**
     * SQLite's ADD COLUMN rejects NOT NULL without a non-null default, so DEFAULT 0 is required.
     * Existing categories rows are kept and read games_count as 0.
     */
    class AddGamesCountMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE categories " +
                        "ADD COLUMN games_count INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    /**
     * Same NOT NULL DEFAULT 0 rule as games_count. Existing rows would read enabled as 0, but
     * categories and games_details are emptied right after.
     */
    class AddCategoryEnabledMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE categories " +
                        "ADD COLUMN enabled INTEGER NOT NULL DEFAULT 0"
            )

            db.execSQL("DELETE FROM categories")
            db.execSQL("DELETE FROM games_details")
        }
    }

    /**
     * Clears the tables before altering, not after. The DELETEs do not touch the new column, so
     * the end state matches add-then-clear.
     */
    class AddProviderNameMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DELETE FROM categories")
            db.execSQL("DELETE FROM games_details")

            db.execSQL(
                "ALTER TABLE games_details " +
                        "ADD COLUMN provider_name TEXT"
            )
        }
    }

    /**
     * Adds display_sections to categories and clears only categories; games_details rows are left
     * as they are.
     */
    class AddCategoryDisplaySectionsMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE categories ADD COLUMN display_sections TEXT")

            db.execSQL("DELETE FROM categories")
        }
    }

    /**
     * Empties categories and games_details before adding game_image_url to games_details.
     * categories gets no new column here but is still emptied.
     */
    class AddGameImageUrlMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("DELETE FROM categories")
            db.execSQL("DELETE FROM games_details")

            db.execSQL("ALTER TABLE games_details ADD COLUMN game_image_url TEXT")
        }
    }

    /**
     * Rebuilds games_details from a fixed column list instead of altering it. All existing game
     * rows are lost, and categories is emptied alongside.
     */
    class CreateGamesDetailsMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            val tableName = "games_details"
            // Room validates migrated tables against the entity schema it was compiled with and
            // throws on a mismatch. Names, types, nullability and defaults here therefore have to
            // match that schema.
            val createGamesDetailsSql =
                "CREATE TABLE IF NOT EXISTS `$tableName` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`game_id` INTEGER NOT NULL, " +
                        "`provider_game_id` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`slug` TEXT NOT NULL DEFAULT '', " +
                        "`description` TEXT, " +
                        "`short_description` TEXT, " +
                        "`long_description` TEXT, " +
                        "`features` TEXT NOT NULL, " +
                        "`order_id` INTEGER, " +
                        "`image_url` TEXT, " +
                        "`provider_id` INTEGER NOT NULL, " +
                        "`volatility` TEXT NOT NULL, " +
                        "`min_bet` TEXT NOT NULL, " +
                        "`max_bet` TEXT NOT NULL, " +
                        "`theme` TEXT, " +
                        "`reels` TEXT, " +
                        "`lines` TEXT, " +
                        "`rtr` TEXT, " +
                        "`rtp` TEXT, " +
                        "`max_payout` TEXT NOT NULL, " +
                        "`bottom_ribbon` TEXT, " +
                        "`launch_type` TEXT, " +
                        "`age_category` TEXT)"

            // Dropping first makes the CREATE TABLE IF NOT EXISTS below always run. Without it, an
            // older games_details would survive unchanged and the new definition would be skipped.
            db.execSQL("DROP TABLE IF EXISTS $tableName")
            // categories must already exist at startVersion, or this DELETE fails and the
            // migration aborts.
            db.execSQL("DELETE FROM categories")
            db.execSQL(createGamesDetailsSql)
        }
    }

    /**
     * Adds a nullable display_sections without clearing any rows. ALTER TABLE fails unless
     * game_details_and_category_cross_ref already exists, for example from
     * CreateCrossRefMigration.
     */
    class AddCrossRefDisplaySectionsMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                "ALTER TABLE game_details_and_category_cross_ref " +
                        "ADD COLUMN display_sections TEXT"
            )
        }
    }

    /**
     * Creates the game/category cross-reference table fresh, rebuilds games_details and empties
     * categories. No prior games, cross-reference or categories rows remain afterwards.
     */
    class CreateCrossRefMigration(startVersion: Int, endVersion: Int) :
        Migration(startVersion, endVersion) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // provider_id and is_live default to 0 for rows inserted without them. No foreign keys
            // tie game_id or category_id to the other tables.
            val createCrossRef =
                "CREATE TABLE IF NOT EXISTS " +
                        "game_details_and_category_cross_ref ( " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "game_id INTEGER NOT NULL, " +
                        "category_id INTEGER NOT NULL, " +
                        "provider_id INTEGER NOT NULL DEFAULT 0, " +
                        "is_live INTEGER NOT NULL DEFAULT 0)"

            // Drop-then-create gives the table exactly this shape even if a table of that name
            // existed before.
            db.execSQL("DROP TABLE IF EXISTS game_details_and_category_cross_ref")
            db.execSQL(createCrossRef)

            // games_details is dropped and recreated rather than altered, as in
            // CreateGamesDetailsMigration. categories must exist for the DELETE to succeed.
            db.execSQL("DROP TABLE IF EXISTS games_details")
            db.execSQL("DELETE FROM categories")

            // Repeats CreateGamesDetailsMigration's column list verbatim. If only one is edited,
            // the other still creates the old shape.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `games_details` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`game_id` INTEGER NOT NULL, " +
                        "`provider_game_id` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`slug` TEXT NOT NULL DEFAULT '', " +
                        "`description` TEXT, " +
                        "`short_description` TEXT, " +
                        "`long_description` TEXT, " +
                        "`features` TEXT NOT NULL, " +
                        "`order_id` INTEGER, " +
                        "`image_url` TEXT, " +
                        "`provider_id` INTEGER NOT NULL, " +
                        "`volatility` TEXT NOT NULL, " +
                        "`min_bet` TEXT NOT NULL, " +
                        "`max_bet` TEXT NOT NULL, " +
                        "`theme` TEXT, " +
                        "`reels` TEXT, " +
                        "`lines` TEXT, " +
                        "`rtr` TEXT, " +
                        "`rtp` TEXT, " +
                        "`max_payout` TEXT NOT NULL, " +
                        "`bottom_ribbon` TEXT, " +
                        "`launch_type` TEXT, " +
                        "`age_category` TEXT)"
            )
        }
    }
}
