/*
 * Serves two no-argument callbacks chosen by kind. Kind 0 reads the game id and the demo flag from
 * a GameActivity's launch intent and returns them through ArgumentFactoryKt.argsToList. Any other
 * kind just runs the source as a Function0 and returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.pelvevan.casino.ui.screens.game.GameActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameExtrasProvider implements Function0 {
    public final int kind;
    public final Object source;

    public GameExtrasProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                Object[] os = new Object[2];
                GameActivity activity = (GameActivity) source;
                int i = GameActivity.defaultIndex;
                Intent intent = activity.getIntent();
                Bundle extras = intent.getExtras();
                // Throws NullPointerException if the activity was started without extras, since
                // the getters below need a bundle.
                extras.getClass();
                // Position matters: slot 0 holds the Long game id and slot 1 the Boolean demo
                // flag. A missing key yields Bundle's defaults of 0 and false.
                os[0] = Long.valueOf(extras.getLong("EXTRA_GAME_ID"));
                os[1] = Boolean.valueOf(extras.getBoolean("EXTRA_IS_DEMO"));
                return ArgumentFactoryKt.argsToList(os);
            default:
                ((Function0) source).invoke();
                return Unit.INSTANCE;
        }
    }
}
