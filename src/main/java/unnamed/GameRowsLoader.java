/*
 * Acts as a Function1 over an androidx SQLiteConnection, so a caller can run it within whatever
 * connection scope it holds. It prepares the stored SQL, binds parameters, resolves each column
 * index by name once, then reads each stepped row into a GameDetailsEntity and returns them in
 * step order as an ArrayList. The statement is closed in a finally block, so it is released both
 * on success and on any exception thrown during binding, lookup or reading.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the prepared query with one bound text argument followed by the given ids
// and maps every row to a GameDetailsEntity.
public final class GameRowsLoader implements Function1 {
    public final String query;
    public final String language;
    /**
     * Each element must be a Number, because it is bound through longValue. A non-Number throws
     * ClassCastException and a null element throws NullPointerException.
     */
    public final List gameIds;

    public GameRowsLoader(String query, String language, List gameIds, ValueMapper mapper) {
        this.query = query;
        this.language = language;
        this.gameIds = gameIds;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteConnection db = (SQLiteConnection) o;
        // A null connection fails here with NullPointerException before anything is prepared.
        db.getClass();

        SQLiteStatement statement = db.prepare(query);
        try {
            // Placeholder 1 is always the language text, since SQLite parameter indices start at
            // 1.
            statement.bindText(1, language);
            // Ids fill placeholders from 2 upward in list order. For example, ids [7, 9, 12] bind
            // to 2, 3 and 4, so the query needs 1 + size placeholders. With an empty list only the
            // language is bound.
            int index = 2;
            Iterator iterator = gameIds.iterator();
            while (iterator.hasNext()) {
                statement.bindLong(index, ((Number) iterator.next()).longValue());
                index++;
            }

            // Indices are looked up once, before stepping, not per row. A missing column name
            // makes getColumnIndexOrThrow throw, and because this is inside try the statement is
            // still closed.
            int idCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int gameIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_id");
            int providerGameIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_game_id");
            int nameCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int slugCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "slug");
            int descriptionCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            int shortDescriptionCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "short_description");
            int longDescriptionCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "long_description");
            int featuresCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "features");
            int orderIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_id");
            int imageUrlCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
            int gameImageUrlCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "game_image_url");
            int providerIdCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_id");
            int providerNameCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "provider_name");
            int volatilityCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volatility");
            int minBetCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "min_bet");
            int maxBetCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_bet");
            int themeCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "theme");
            int reelsCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reels");
            int linesCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lines");
            int rtrCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtr");
            int rtpCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtp");
            int maxPayoutCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_payout");
            int bottomRibbonCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bottom_ribbon");
            int launchTypeCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "launch_type");
            int ageCategoryCol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "age_category");

            // If the query yields no rows, this list is returned empty.
            ArrayList result = new ArrayList();
            while (statement.step()) {
                // Columns read without an isNull check (id, game_id, provider_game_id, name, slug,
                // features, provider_id, volatility, min_bet, max_bet, max_payout) are treated as
                // non-null. The other columns map SQL NULL to Java null.
                long id = statement.getLong(idCol);
                long gameId = statement.getLong(gameIdCol);
                String providerGameId = statement.getText(providerGameIdCol);
                String name = statement.getText(nameCol);
                String slug = statement.getText(slugCol);
                String description = statement.isNull(descriptionCol) ? null : statement.getText(descriptionCol);
                String shortDescription = statement.isNull(shortDescriptionCol) ? null : statement.getText(shortDescriptionCol);
                String longDescription = statement.isNull(longDescriptionCol) ? null : statement.getText(longDescriptionCol);
                String features = statement.getText(featuresCol);
                // order_id is boxed so that a NULL value stays distinct from 0.
                Long orderId = statement.isNull(orderIdCol) ? null : Long.valueOf(statement.getLong(orderIdCol));
                String imageUrl = statement.isNull(imageUrlCol) ? null : statement.getText(imageUrlCol);
                String gameImageUrl = statement.isNull(gameImageUrlCol) ? null : statement.getText(gameImageUrlCol);
                long providerId = statement.getLong(providerIdCol);
                String providerName = statement.isNull(providerNameCol) ? null : statement.getText(providerNameCol);
                // Volatility is stored as text and converted through ValueMapper.toVolatility.
                VolatilityLevel volatility = ValueMapper.toVolatility(statement.getText(volatilityCol));
                String minBet = statement.getText(minBetCol);
                String maxBet = statement.getText(maxBetCol);
                String theme = statement.isNull(themeCol) ? null : statement.getText(themeCol);
                String reels = statement.isNull(reelsCol) ? null : statement.getText(reelsCol);
                String lines = statement.isNull(linesCol) ? null : statement.getText(linesCol);
                String rtr = statement.isNull(rtrCol) ? null : statement.getText(rtrCol);
                String rtp = statement.isNull(rtpCol) ? null : statement.getText(rtpCol);
                String maxPayout = statement.getText(maxPayoutCol);
                String bottomRibbon = statement.isNull(bottomRibbonCol) ? null : statement.getText(bottomRibbonCol);
                String launchType = statement.isNull(launchTypeCol) ? null : statement.getText(launchTypeCol);
                String ageCategory = statement.isNull(ageCategoryCol) ? null : statement.getText(ageCategoryCol);

                // Arguments follow the column order declared above. Swapping two String columns
                // here would still compile but would put data in the wrong fields.
                result.add(new GameDetailsEntity(
                        id, gameId, providerGameId, name, slug, description, shortDescription, longDescription,
                        features, orderId, imageUrl, gameImageUrl, providerId, providerName, volatility,
                        minBet, maxBet, theme, reels, lines, rtr, rtp, maxPayout, bottomRibbon, launchType,
                        ageCategory));
            }
            return result;
        } finally {
            // This also runs after the return above, so the whole list is built before the
            // statement is closed.
            statement.close();
        }
    }
}
