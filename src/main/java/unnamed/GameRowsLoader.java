package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the prepared query with one bound text argument followed by the given ids
// and maps every row to a GameDetailsEntity.
public final class GameRowsLoader implements Function1 {
    public final String query;
    public final String language;
    public final List gameIds;

    /**
     * The mapper argument is accepted but not stored or used.
     */
    public GameRowsLoader(String query, String language, List gameIds, ValueMapper mapper) {
        this.query = query;
        this.language = language;
        this.gameIds = gameIds;
    }

    @Override
    public final Object invoke(Object o) {
        String sql = query;
        String language = this.language;
        List gameIds = this.gameIds;

        Database db = (Database) o;
        db.getClass();

        // Placeholder 1 takes the language and placeholders 2 to n+1 take the ids in list order,
        // so the prepared query must declare exactly that many parameters.
        SqliteStatement statement = db.prepare(sql);
        // The statement is closed in finally, so a bind failure, a missing column or a bad row
        // still releases it.
        try {
            statement.bindText(1, language);
            int index = 2;
            Iterator iterator = gameIds.iterator();
            // Every id must be a Number; each one is bound as a long, so a fractional value loses
            // its fraction.
            while (iterator.hasNext()) {
                statement.bindLong(index, ((Number) iterator.next()).longValue());
                index++;
            }

            // Column indexes are looked up once before the row loop, and a missing column name
            // throws before any row is read.
            int idCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "id");
            int gameIdCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "game_id");
            int providerGameIdCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "provider_game_id");
            int nameCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "name");
            int slugCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "slug");
            int descriptionCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "description");
            int shortDescriptionCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "short_description");
            int longDescriptionCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "long_description");
            int featuresCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "features");
            int orderIdCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "order_id");
            int imageUrlCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "image_url");
            int gameImageUrlCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "game_image_url");
            int providerIdCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "provider_id");
            int providerNameCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "provider_name");
            int volatilityCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "volatility");
            int minBetCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "min_bet");
            int maxBetCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "max_bet");
            int themeCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "theme");
            int reelsCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "reels");
            int linesCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "lines");
            int rtrCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "rtr");
            int rtpCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "rtp");
            int maxPayoutCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "max_payout");
            int bottomRibbonCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "bottom_ribbon");
            int launchTypeCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "launch_type");
            int ageCategoryCol = ColumnIndexHelper.getColumnIndexOrThrow(statement, "age_category");

            // An empty result set gives an empty list, never null.
            ArrayList result = new ArrayList();
            while (statement.step()) {
                long id = statement.getLong(idCol);
                long gameId = statement.getLong(gameIdCol);
                String providerGameId = statement.getText(providerGameIdCol);
                String name = statement.getText(nameCol);
                String slug = statement.getText(slugCol);
                // Nullable columns are checked with isNull first; columns read with plain getText
                // or getLong are treated as never null.
                String description = statement.isNull(descriptionCol) ? null : statement.getText(descriptionCol);
                String shortDescription = statement.isNull(shortDescriptionCol) ? null : statement.getText(shortDescriptionCol);
                String longDescription = statement.isNull(longDescriptionCol) ? null : statement.getText(longDescriptionCol);
                String features = statement.getText(featuresCol);
                // The order id is boxed so that a NULL column stays distinct from zero.
                Long orderId = statement.isNull(orderIdCol) ? null : Long.valueOf(statement.getLong(orderIdCol));
                String imageUrl = statement.isNull(imageUrlCol) ? null : statement.getText(imageUrlCol);
                String gameImageUrl = statement.isNull(gameImageUrlCol) ? null : statement.getText(gameImageUrlCol);
                long providerId = statement.getLong(providerIdCol);
                String providerName = statement.isNull(providerNameCol) ? null : statement.getText(providerNameCol);
                // Volatility is stored as text and converted through ValueMapper.toVolatility.
                EventStatus volatility = ValueMapper.toVolatility(statement.getText(volatilityCol));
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

                result.add(new GameDetailsEntity(
                        id, gameId, providerGameId, name, slug, description, shortDescription, longDescription,
                        features, orderId, imageUrl, gameImageUrl, providerId, providerName, volatility,
                        minBet, maxBet, theme, reels, lines, rtr, rtp, maxPayout, bottomRibbon, launchType,
                        ageCategory));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
