/*
 * Function1 that, given a SQLiteConnection, reads the games_details row whose game_id equals the
 * stored id and maps it into a GameDetailsEntity. Every column index is resolved by name before
 * the first step, so a missing column throws even when no row matches. Only the first matching row
 * is read and extra rows are ignored. The statement is closed on every path, and any throwable
 * leaves through the rethrow helper without being wrapped.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class GameDetailsLoader2 implements Function1 {
    /**
     * Bound to the query's single placeholder.
     */
    public final long gameId;

    public GameDetailsLoader2(long gameId, ValueMapper valueMapper) {
        this.gameId = gameId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long gameId = this.gameId;
            SQLiteConnection database = (SQLiteConnection) obj;
            // Null-checks the connection, so a null argument throws NullPointerException before
            // anything is prepared.
            database.getClass();
            SQLiteStatement statement = database.prepare("SELECT * FROM games_details WHERE game_id=?");
            GameDetailsEntity gameDetailsEntity;
            try {
                // SQLite parameter indexes start at 1, so this fills the only placeholder.
                statement.bindLong(1, gameId);
                // Each lookup throws when the result has no column of that name; the indexes are
                // reused in any order below.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                int gameIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_id");
                int providerGameIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_game_id");
                int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int slugColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "slug");
                int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                int shortDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "short_description");
                int longDescriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "long_description");
                int featuresColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "features");
                int orderIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_id");
                int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
                int gameImageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_image_url");
                int providerIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_id");
                int providerNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_name");
                int volatilityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volatility");
                int minBetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "min_bet");
                int maxBetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_bet");
                int themeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "theme");
                int reelsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reels");
                int linesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lines");
                int rtrColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtr");
                int rtpColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtp");
                int maxPayoutColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_payout");
                int bottomRibbonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bottom_ribbon");
                int launchTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "launch_type");
                int ageCategoryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "age_category");
                // Stays null unless step produces a row.
                gameDetailsEntity = null;
                // step is called once, so only the first matching row becomes an entity.
                if (statement.step()) {
                    long id = statement.getLong(idColumn);
                    long gameIdValue = statement.getLong(gameIdColumn);
                    String providerGameId = statement.getText(providerGameIdColumn);
                    String name = statement.getText(nameColumn);
                    String slug = statement.getText(slugColumn);
                    // Nullable columns are tested with isNull first so SQL NULL maps to Java null;
                    // provider_game_id, name, slug, features, volatility, min_bet, max_bet and
                    // max_payout are read without that test.
                    String description = statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn);
                    String shortDescription = statement.isNull(shortDescriptionColumn) ? null : statement.getText(shortDescriptionColumn);
                    String longDescription = statement.isNull(longDescriptionColumn) ? null : statement.getText(longDescriptionColumn);
                    String features = statement.getText(featuresColumn);
                    // Kept as a boxed Long so NULL stays distinct from 0.
                    Long orderId = statement.isNull(orderIdColumn) ? null : Long.valueOf(statement.getLong(orderIdColumn));
                    String imageUrl = statement.isNull(imageUrlColumn) ? null : statement.getText(imageUrlColumn);
                    String gameImageUrl = statement.isNull(gameImageUrlColumn) ? null : statement.getText(gameImageUrlColumn);
                    long providerId = statement.getLong(providerIdColumn);
                    String providerName = statement.isNull(providerNameColumn) ? null : statement.getText(providerNameColumn);
                    // The stored text is converted through ValueMapper.toVolatility before it
                    // reaches the entity.
                    VolatilityLevel volatility = ValueMapper.toVolatility(statement.getText(volatilityColumn));
                    String minBet = statement.getText(minBetColumn);
                    String maxBet = statement.getText(maxBetColumn);
                    String theme = statement.isNull(themeColumn) ? null : statement.getText(themeColumn);
                    String reels = statement.isNull(reelsColumn) ? null : statement.getText(reelsColumn);
                    String lines = statement.isNull(linesColumn) ? null : statement.getText(linesColumn);
                    String rtr = statement.isNull(rtrColumn) ? null : statement.getText(rtrColumn);
                    String rtp = statement.isNull(rtpColumn) ? null : statement.getText(rtpColumn);
                    String maxPayout = statement.getText(maxPayoutColumn);
                    String bottomRibbon = statement.isNull(bottomRibbonColumn) ? null : statement.getText(bottomRibbonColumn);
                    String launchType = statement.isNull(launchTypeColumn) ? null : statement.getText(launchTypeColumn);
                    String ageCategory = statement.isNull(ageCategoryColumn) ? null : statement.getText(ageCategoryColumn);
                    gameDetailsEntity = new GameDetailsEntity(id, gameIdValue, providerGameId, name, slug, description,
                            shortDescription, longDescription, features, orderId, imageUrl, gameImageUrl, providerId,
                            providerName, volatility, minBet, maxBet, theme, reels, lines, rtr, rtp, maxPayout,
                            bottomRibbon, launchType, ageCategory);
                }
            } finally {
                // Runs after success and after any failure inside, including a failed column
                // lookup.
                statement.close();
            }
            // An empty result set yields null.
            return gameDetailsEntity;
        } catch (Throwable thrown) {
            // The same throwable object propagates, so callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, since closing the statement may declare a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler demands no throws
        // clause, while the erased cast lets a checked throwable pass unchanged; returning
        // RuntimeException lets the caller write throw to mark the path as ending.
        throw (T) thrown;
    }
}
