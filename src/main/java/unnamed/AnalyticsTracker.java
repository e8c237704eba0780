/*
 * Sends analytics to the Repro SDK, using flags kept in the app preferences so that some reports
 * happen only once. The two first-time methods read a stored boolean and return early if it is
 * already set. Otherwise they set the flag before reporting, so a second call does nothing.
 * setUserProfileFlag maps a boolean onto one of two fixed profile strings.
 */
package unnamed;

import android.content.Context;

import io.repro.android.Repro;

import java.util.Collections;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty;

public abstract class AnalyticsTracker {
    public static final void trackFirstGetEvent(androidx.fragment.app.FragmentActivity activity, PieceKind pieceKind) {
        // getClass acts as a null check, so a null pieceKind throws before any flag is read.
        pieceKind.getClass();
        DialogShape companion = AppPreferences.INSTANCE;
        ContextHolder firstCoinGet = companion.getInstance(activity).isFirstCoinAcquisition;
        KProperty[] propertyDescriptorArr = AppPreferences.delegates;
        if (firstCoinGet.get(propertyDescriptorArr[51])) {
            return;
        }
        // The flag is written before tracking, so any later call returns at the check above.
        companion.getInstance(activity).isFirstCoinAcquisition.set(propertyDescriptorArr[51], true);
        Map mapSingletonMap = Collections.singletonMap("kind", pieceKind.kind);
        mapSingletonMap.getClass();
        Repro.track("初めてコインをGETした", mapSingletonMap);
    }

    public static void setUserProfileFlag(String str, boolean z) {
        Repro.setStringUserProfile(str, z ? "あり" : "なし");
    }

    public static void trackFanExperience(Context context) {
        context.getClass();
        // The tap event is tracked on every call; only the profile update below is guarded by the
        // stored flag.
        Repro.track("【タップ】ファンになる", MapsKt.emptyMap());
        DialogShape companion = AppPreferences.INSTANCE;
        ContextHolder fanExperience = companion.getInstance(context).isSendFanRequestFirstTime;
        KProperty[] propertyDescriptorArr = AppPreferences.delegates;
        if (fanExperience.get(propertyDescriptorArr[89])) {
            return;
        }
        companion.getInstance(context).isSendFanRequestFirstTime.set(propertyDescriptorArr[89], true);
        Repro.setStringUserProfile("ファンポチ経験", "あり");
    }
}
