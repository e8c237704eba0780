/*
 * A single Function1 whose kind picks one of many small, unrelated transforms: id and key
 * extractors, predicates, in-place styling of BackgroundModel instances, file deletion, pager
 * state restoration and message parsing. Kinds 0 through 28 select a case, and any other value
 * falls to the default. Each case casts its argument to the type it expects, so another type
 * throws ClassCastException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.media.facesetting.BeautyFilter;
import tv.quasalia.media.facesetting.MakeUpFilterColor;
import tv.quasalia.service.data.EventRecruitGenre;
import tv.quasalia.service.data.EventResultGenre;
import tv.quasalia.service.data.directmessage.DirectMessage;
import tv.quasalia.service.data.eventbonus.LoginDayEventBonus;
import tv.quasalia.service.data.eventbonus.LoginRankEventBonus;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.util.DistinctLiveData;
import tv.quasalia.widget.EffectCategorySelectorRecycleView;
import tv.quasalia.widget.FaceMakeUpColorSelectorRecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.math.MathKt;

public final class ValueTransformer implements Function1 {
    public final int kind;

    public ValueTransformer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // z starts true and is cleared only by predicate cases 10, 11 and 28; i is the array index
        // used by case 27.
        boolean z = true;
        int i = 0;
        switch (this.kind) {
            case 0:
                // Case 0 only checks by cast that the argument is a String, letting null pass, and
                // returns unit.
                String str = (String) obj;
                return UnitResult.INSTANCE;
            case 1:
                CoroutineContext.Element it = (CoroutineContext.Element) obj;
                // Case 1 picks the dispatcher out of a coroutine context element and returns null
                // for any other element.
                return it instanceof CoroutineDispatcher ? (CoroutineDispatcher) it : null;
            case 2:
                try {
                    // deleteIfExists treats a missing file as success; an IOException is rethrown
                    // unchecked through sneakyThrow without wrapping.
                    Files.deleteIfExists((Path) obj);
                } catch (IOException e) {
                    throw sneakyThrow(e);
                }
                return UnitResult.INSTANCE;
            case 3:
                List it2 = (List) obj;
                // Case 3 needs a saved list of at least three items: index 0 is the current page
                // as an Integer, index 1 the offset fraction as a Float, and index 2 the page
                // count, read each time the lambda runs.
                Object objectJ = it2.get(0);
                int iIntValue = ((Integer) objectJ).intValue();
                Object objectJ2 = it2.get(1);
                float fFloatValue = ((Float) objectJ2).floatValue();
                return androidx.compose.foundation.pager.PagerStateKt.PagerState(iIntValue, fFloatValue, () -> (Integer) it2.get(2)); // PagerState's Saver restore (DefaultPagerState, package-private)
            case 4:
                // Cases 4 and 5 scale by 1.5 and round half up, so 10 gives 15, 3 gives 4.5 and
                // then 5, and -3 gives -4.
                return MathKt.roundToInt(((Integer) obj).intValue() * 1.5);
            case 5:
                return MathKt.roundToInt(((Integer) obj).intValue() * 1.5);
            case 6:
                return ((DirectMessage) obj).getMessageId();
            case 7:
                return obj; // DistinctLiveData's default key (identity, private there)
            // Case 8 accepts every argument without inspecting it.
            case 8:
                Object candidate = obj; // FilterCandidate: in no file
                return Boolean.TRUE;
            case 9:
                MakeUpMode mode = (MakeUpMode) obj;
                int defaultValue = EffectCategorySelectorRecycleView.DEFAULT_VALUE;
                return mode.getId();
            case 10:
                LoginDayEventBonus it3 = (LoginDayEventBonus) obj;
                // The bonus must equal exactly 1.0f, so a value such as 0.99f yields false.
                if (it3.getBonus() != 1.0f) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 11:
                LoginRankEventBonus it4 = (LoginRankEventBonus) obj;
                // Only a zero bonus yields true; since -0.0f != 0.0f is false in Java, a negative
                // zero also counts.
                if (it4.getBonus() != 0.0f) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 12:
                // Cases 12 to 15 style the given BackgroundModel in place and return unit. Case 12
                // sets 22dp corners and a single fill colour.
                BackgroundModel background = (BackgroundModel) obj;
                background.cornerRadius = DimensionUtilKt.getDp(22);
                background.color(-100663297);
                return UnitResult.INSTANCE;
            case 13:
                // A two-stop gradient with the same 22dp corners and no stroke.
                BackgroundModel background2 = (BackgroundModel) obj;
                background2.gradientColors = new int[]{-7740073, -12460303};
                background2.cornerRadius = DimensionUtilKt.getDp(22);
                return UnitResult.INSTANCE;
            case 14:
                // A fill colour plus a 3dp stroke of another colour, again with 22dp corners.
                BackgroundModel background3 = (BackgroundModel) obj;
                background3.color(-1907998);
                background3.strokeWidth = DimensionUtilKt.getDp(3);
                background3.strokeColor = -2697514;
                background3.cornerRadius = DimensionUtilKt.getDp(22);
                return UnitResult.INSTANCE;
            case 15:
                // Outline only: a 0.8dp stroke and 8dp corners, with no fill set by this case.
                BackgroundModel background4 = (BackgroundModel) obj;
                background4.strokeWidth = DimensionUtilKt.getDp(0.8d);
                background4.strokeColor = -16761251;
                background4.cornerRadius = DimensionUtilKt.getDp(8);
                return UnitResult.INSTANCE;
            case 16:
                EventRecruitGenre it5 = (EventRecruitGenre) obj;
                return it5.getKind();
            case 17:
                EventResultGenre it6 = (EventResultGenre) obj;
                return it6.getKind();
            case 18:
                BufferScope buffer = (BufferScope) obj;
                return buffer.buffer;
            case 19:
                // Case 19 copies the loading data's state, ranking data and switches into a new
                // view state.
                RankingLoadingData loadingData = (RankingLoadingData) obj;
                return new RankingViewState(loadingData.state, loadingData.rankingData, loadingData.rankingSwitches);
            case 20:
                BeautyFilter it7 = (BeautyFilter) obj;
                return it7.getId();
            case 21:
                MakeUpFilterColor it8 = (MakeUpFilterColor) obj;
                return it8.getId();
            case 22:
                // Cases 22 to 24 compare enum constants by reference, which is exact for enums.
                FilterTabType status = (FilterTabType) obj;
                return Boolean.valueOf(status == FilterTabType.RESET_BEAUTY_FILTER);
            case 23:
                MakeUpMode mode2 = (MakeUpMode) obj;
                return Boolean.valueOf(mode2 == MakeUpMode.MAKE_UP);
            case 24:
                FilterTabType status2 = (FilterTabType) obj;
                return Boolean.valueOf(status2 == FilterTabType.RESET_MAKE_UP);
            case 25:
                if (obj == null) {
                    throw null;
                }
                throw new ClassCastException();
            case 26:
                // Case 26 rejects every fetch result.
                FetchResult fetchResult = (FetchResult) obj;
                return Boolean.FALSE;
            case 27:
                FetchResult fetchResult2 = (FetchResult) obj;
                JSONArray jSONArray = null;
                // Only a Success whose value is a non-null JSONObject supplies the "messages"
                // array; any other result, or a missing key, gives an empty list.
                if (fetchResult2 instanceof FetchResult.Success) {
                    JSONObject data = (JSONObject) ((FetchResult.Success) fetchResult2).value;
                    if (data != null) {
                        jSONArray = data.optJSONArray("messages");
                    }
                }
                ArrayList arrayList = new ArrayList();
                if (jSONArray != null) {
                    int length = jSONArray.length();
                    while (i < length) {
                        JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(i);
                        // optJSONObject returns null for entries that are not objects, so those
                        // are skipped: an array of an object, a number and an object yields two
                        // messages.
                        if (jSONObjectOptJSONObject != null) {
                            arrayList.add(jSONObjectOptJSONObject);
                        }
                        i++;
                    }
                }
                // A second pass wraps each kept object in a FanclubMessage, presizing the list
                // from the first pass.
                ArrayList arrayList2 = new ArrayList(CollectionSizesKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it9 = arrayList.iterator();
                while (it9.hasNext()) {
                    arrayList2.add(new FanclubMessage((JSONObject) it9.next()));
                }
                return arrayList2;
            case 28:
                Collection it10 = (List) obj;
                // True only for a non-null, non-empty list.
                if (it10 == null || it10.isEmpty()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                // The default case is true for any non-null String.
                return Boolean.valueOf(((String) obj) != null);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the checked exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
