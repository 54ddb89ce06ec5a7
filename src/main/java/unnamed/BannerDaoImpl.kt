/*
 * Reads and rewrites the banners table rows of one lobby page through raw statements on the Room
 * database, run by Room's suspending helper. getBanners runs as a read-only query. replaceBanners
 * runs as a writing transaction that first deletes the page's rows and then inserts the new list.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** [BannerDao] over the casino database. */
class BannerDaoImpl(private val db: RoomDatabase) : BannerDao {
    override suspend fun getBanners(typePath: String): List<BannerEntity> =
        performSuspending(db, true, false) {
            val statement = it.prepare(
                "SELECT id, image_url, title, message, valid_till, valid_from, redirect_type, redirect_extra_param, type_path FROM banners WHERE type_path = ?")
            try {
                statement.bindText(1, typePath)
                val banners = ArrayList<BannerEntity>()
                // Columns 2 to 5 and column 7 may be null and are read through this helper; the
                // other columns are read directly as text.
                fun text(i: Int) = if (statement.isNull(i)) null else statement.getText(i)
                while (statement.step()) {
                    banners.add(BannerEntity(statement.getText(0), statement.getText(1), text(2), text(3), text(4), text(5),
                        statement.getText(6), text(7), statement.getText(8)))
                }
                banners
            } finally {
                // Closing the statement in finally releases it even when binding or stepping
                // throws.
                statement.close()
            }
        }

    override suspend fun replaceBanners(typePath: String, banners: List<BannerEntity>) =
        performSuspending(db, false, true) { connection ->
            write(connection, "DELETE FROM banners WHERE type_path = ?", typePath)
            // Because the page's rows were deleted just before, INSERT OR REPLACE only takes
            // effect for an id already stored under another page or repeated in the list, where
            // the later row wins.
            for (b in banners) {
                // Every row is stored under the typePath argument, not under the entity's own type
                // path.
                write(connection, "INSERT OR REPLACE INTO `banners` (`id`,`image_url`,`title`,`message`,`valid_till`,`valid_from`,`redirect_type`,`redirect_extra_param`,`type_path`) VALUES (?,?,?,?,?,?,?,?,?)",
                    b.id, b.imageUrl, b.title, b.message, b.validTill, b.validFrom, b.redirectType, b.redirectExtraParam, typePath)
            }
        }
}
