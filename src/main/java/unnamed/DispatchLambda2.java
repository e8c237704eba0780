/*
 * A two-argument function object that, given a Composer and an Integer, draws the captured title,
 * text and Modifier with one of three row composables chosen by kind, and returns Unit.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DispatchLambda2 implements Function2 {
    public final int kind;
    public final String title;
    public final String text;
    public final Modifier modifier;

    public DispatchLambda2(String title, String text, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.modifier;
        String text = this.text;
        String title = this.title;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 calls CollabUsersScreen.LabeledIconText with flags resolved from 1. Kind 1 calls
        // InfoRowKt.InfoRow, and any other kind calls DetailRowKt.DetailRow, both with flags
        // resolved from 385.
        switch (kind) {
            case 0:
                CollabUsersScreen.LabeledIconText(title, text, modifier, composer, ColorResolver.resolveFlags(1));
                return unit;
            case 1:
                InfoRowKt.InfoRow(title, text, modifier, composer, ColorResolver.resolveFlags(385));
                return unit;
            default:
                DetailRowKt.DetailRow(title, text, modifier, composer, ColorResolver.resolveFlags(385));
                return unit;
        }
    }
}
