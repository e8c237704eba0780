package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * androidx.activity.compose's ComponentActivity.setContent(parent = null, content) as the screens
 * call it with a composable block (SmsVerifyActivity; OfferWallActivity calls it
 * ComposeActivityHelper).
 */
public final class ActivityContent {
    private ActivityContent() {
    }

    @SuppressWarnings("unchecked")
    public static void setContent(ComponentActivity activity, Object content) {
        ComponentActivityKt.setContent(activity, null, (Function2<Composer, Integer, Unit>) content);
    }
}
