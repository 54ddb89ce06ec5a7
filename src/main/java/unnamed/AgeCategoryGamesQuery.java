/*
 * A Kotlin one-argument function with two behaviours, chosen by the constructor that built it. In
 * mode 0 it takes a SqliteConnection and selects every games_details row whose age_category equals
 * the stored string, ordered by order_id. It maps each row into a GameDetailsEntity and returns
 * them as a list. In the other mode it ignores its argument and reads the registration fragment's
 * view model. Only when the form is valid does it launch the submit flow, with progress and error
 * callbacks. Any throwable from either path leaves invoke unchanged, whether checked or not.
 */
package unnamed;

import com.pelvevan.app.screens.auth.multiselect.register.PhoneRegisterViewModel;
import com.pelvevan.app.screens.auth.multiselect.register.RegisterAdditionalInfoFragment;
import com.pelvevan.app.screens.auth.multiselect.register.RegisterSubmitAction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgeCategoryGamesQuery implements Function1 {

    // 0: games query for an age category, otherwise the register submit click
    public final int mode;
    /**
     * Holds the age category String in mode 0 and the RegisterAdditionalInfoFragment otherwise.
     * invoke casts it according to mode, so the two fields must stay paired.
     */
    public final Object argument;

    /**
     * Builds the register-submit variant. Any mode other than 0 falls to the default branch in
     * invoke.
     */
    public AgeCategoryGamesQuery(RegisterAdditionalInfoFragment fragment) {
        mode = 1;
        argument = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // Both fields are read once into locals before the switch. Mode 0 casts the argument
            // to a SqliteConnection, while the default branch never looks at it.
            int currentMode = mode;
            Object captured = argument;
            switch (currentMode) {
                case 0: {
                    String str = (String) captured;
                    SqliteConnection connection = (SqliteConnection) obj;
                    // The single placeholder is bound at index 1 below, because SQLite parameter
                    // indexes start at 1.
                    SqliteStatement sqliteStatement = connection.prepare("SELECT * FROM games_details WHERE age_category=? ORDER BY order_id");
                    ArrayList arrayList;
                    try {
                        // Binding happens inside the try, so the statement is still closed if
                        // binding fails.
                        sqliteStatement.bindText(1, str);
                        // Each column position is resolved by name once, before the row loop. The
                        // loop then reads by index, and the mapping does not rely on the column
                        // order that SELECT * produces.
                        int columnIndexOrThrow = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "id");
                        int columnIndexOrThrow2 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "game_id");
                        int columnIndexOrThrow3 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "provider_game_id");
                        int columnIndexOrThrow4 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "name");
                        int columnIndexOrThrow5 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "slug");
                        int columnIndexOrThrow6 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "description");
                        int columnIndexOrThrow7 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "short_description");
                        int columnIndexOrThrow8 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "long_description");
                        int columnIndexOrThrow9 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "features");
                        int columnIndexOrThrow10 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "order_id");
                        int columnIndexOrThrow11 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "image_url");
                        int columnIndexOrThrow12 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "game_image_url");
                        int columnIndexOrThrow13 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "provider_id");
                        int columnIndexOrThrow14 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "provider_name");
                        int columnIndexOrThrow15 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "volatility");
                        int columnIndexOrThrow16 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "min_bet");
                        int columnIndexOrThrow17 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "max_bet");
                        int columnIndexOrThrow18 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "theme");
                        int columnIndexOrThrow19 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "reels");
                        int columnIndexOrThrow20 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "lines");
                        int columnIndexOrThrow21 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "rtr");
                        int columnIndexOrThrow22 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "rtp");
                        int columnIndexOrThrow23 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "max_payout");
                        int columnIndexOrThrow24 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "bottom_ribbon");
                        int columnIndexOrThrow25 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "launch_type");
                        int columnIndexOrThrow26 = ColumnIndexHelper.getColumnIndexOrThrow(sqliteStatement, "age_category");
                        // The list exists before the first step, so a category that matches no
                        // rows returns an empty list, not null.
                        arrayList = new ArrayList<>();
                        // Each true result from step exposes the next row in order_id order, and
                        // the loop ends at the first false.
                        while (sqliteStatement.step()) {
                            long id = sqliteStatement.getLong(columnIndexOrThrow);
                            long gameId = sqliteStatement.getLong(columnIndexOrThrow2);
                            String productId = sqliteStatement.getText(columnIndexOrThrow3);
                            String name = sqliteStatement.getText(columnIndexOrThrow4);
                            String slug = sqliteStatement.getText(columnIndexOrThrow5);
                            // Columns guarded by isNull map SQL NULL to Java null. The columns
                            // read directly (id, game_id, provider_game_id, name, slug, features,
                            // provider_id, volatility, min_bet, max_bet, max_payout) are treated
                            // as always present.
                            String description = sqliteStatement.isNull(columnIndexOrThrow6) ? null : sqliteStatement.getText(columnIndexOrThrow6);
                            String shortDescription = sqliteStatement.isNull(columnIndexOrThrow7) ? null : sqliteStatement.getText(columnIndexOrThrow7);
                            String longDescription = sqliteStatement.isNull(columnIndexOrThrow8) ? null : sqliteStatement.getText(columnIndexOrThrow8);
                            String features = sqliteStatement.getText(columnIndexOrThrow9);
                            // order_id is read into a boxed Long, so a NULL stays null instead of
                            // becoming 0.
                            Long orderId = sqliteStatement.isNull(columnIndexOrThrow10) ? null : Long.valueOf(sqliteStatement.getLong(columnIndexOrThrow10));
                            String imageUrl = sqliteStatement.isNull(columnIndexOrThrow11) ? null : sqliteStatement.getText(columnIndexOrThrow11);
                            String gameImageUrl = sqliteStatement.isNull(columnIndexOrThrow12) ? null : sqliteStatement.getText(columnIndexOrThrow12);
                            long providerId = sqliteStatement.getLong(columnIndexOrThrow13);
                            String providerName;
                            if (sqliteStatement.isNull(columnIndexOrThrow14)) {
                                providerName = null;
                            } else {
                                providerName = sqliteStatement.getText(columnIndexOrThrow14);
                            }
                            // The stored volatility text is converted into an EventStatus by
                            // ValueMapper.parseVolatility before the entity is built.
                            EventStatus volatility = ValueMapper.parseVolatility(sqliteStatement.getText(columnIndexOrThrow15));
                            String minBet = sqliteStatement.getText(columnIndexOrThrow16);
                            String maxBet = sqliteStatement.getText(columnIndexOrThrow17);
                            String theme = sqliteStatement.isNull(columnIndexOrThrow18) ? null : sqliteStatement.getText(columnIndexOrThrow18);
                            String reels = sqliteStatement.isNull(columnIndexOrThrow19) ? null : sqliteStatement.getText(columnIndexOrThrow19);
                            String lines = sqliteStatement.isNull(columnIndexOrThrow20) ? null : sqliteStatement.getText(columnIndexOrThrow20);
                            String rtr = sqliteStatement.isNull(columnIndexOrThrow21) ? null : sqliteStatement.getText(columnIndexOrThrow21);
                            String rtp = sqliteStatement.isNull(columnIndexOrThrow22) ? null : sqliteStatement.getText(columnIndexOrThrow22);
                            String maxPayout = sqliteStatement.getText(columnIndexOrThrow23);
                            String bottomRibbon = sqliteStatement.isNull(columnIndexOrThrow24) ? null : sqliteStatement.getText(columnIndexOrThrow24);
                            String launchType = sqliteStatement.isNull(columnIndexOrThrow25) ? null : sqliteStatement.getText(columnIndexOrThrow25);
                            String ageCategory = sqliteStatement.isNull(columnIndexOrThrow26) ? null : sqliteStatement.getText(columnIndexOrThrow26);
                            // Arguments follow the column lookups above in order. Adding a column
                            // therefore needs an index lookup, a read and a constructor argument,
                            // all in matching positions.
                            arrayList.add(new GameDetailsEntity(id, gameId, productId, name, slug, description, shortDescription, longDescription, features, orderId, imageUrl, gameImageUrl, providerId, providerName, volatility, minBet, maxBet, theme, reels, lines, rtr, rtp, maxPayout, bottomRibbon, launchType, ageCategory));
                        }
                    } finally {
                        // Closing in finally releases the prepared statement whether the loop ends
                        // normally or a read throws. The list is returned only after the close.
                        sqliteStatement.close();
                    }
                    return arrayList;
                }
                default: {
                    // In the default branch, the captured object is the fragment passed to the
                    // one-argument constructor.
                    RegisterAdditionalInfoFragment fragment = (RegisterAdditionalInfoFragment) captured;
                    PhoneRegisterViewModel viewModel = fragment.getViewModel();
                    // With an invalid form the click does nothing and just returns Unit. No flow
                    // is launched.
                    if (viewModel.isFormValid()) {
                        // The two references bind the view model's setGlobalProgressVisibility and
                        // showErrorDialog methods as callbacks. RegisterSubmitAction is the work
                        // being launched, and the null and 12 are handed to launchWithDefaults as
                        // they are.
                        FlowLauncher.launchWithDefaults(viewModel,
                                new RegisterProgressVisibilityRef(2, viewModel, PhoneRegisterViewModel.class,
                                        "setGlobalProgressVisibility", "setGlobalProgressVisibility(Z)V", 4),
                                new RegisterErrorDialogRef(2, viewModel, PhoneRegisterViewModel.class,
                                        "showErrorDialog", "showErrorDialog(Ljava/lang/Throwable;)V", 4), null,
                                new RegisterSubmitAction(viewModel, null), 12);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable as is, so a checked exception from the
            // database or the launch leaves invoke without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the mode-0 query variant, with the age category as the value to bind.
     */
    public AgeCategoryGamesQuery(String str, ValueMapper valueMapper) {
        mode = 0;
        argument = str;
    }

    /**
     * The unchecked cast to the inferred type T lets any Throwable be thrown without a throws
     * clause at the call site. The RuntimeException return type lets callers write throw
     * sneakyThrow(...), even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
