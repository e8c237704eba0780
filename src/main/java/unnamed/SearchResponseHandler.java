/*
 * Success and error callback for a song search keyed by keyword. A response is applied only if the
 * keyword still equals the header view's sectionKey. Otherwise it is dropped as stale. On success
 * it hides the section header row and queues a clear of the list view. It then refills the artist
 * and music lists from the JSON "artists" and "musics" arrays, sets the matching section header
 * and songs, and records the keyword in KaraokeSession. Errors are ignored apart from a null
 * check.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.widget.KaraokeSongListView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResponseHandler implements ResultCallback6 {
    public final String keyword;
    public final SongListHeaderView fragment;

    public SearchResponseHandler(String str, SongListHeaderView songListHeaderView) {
        this.keyword = str;
        this.fragment = songListHeaderView;
    }

    @Override
    public final void onSuccess(Object object) {
        JSONObject jSONObject = (JSONObject) object;
        jSONObject.getClass();
        SongListHeaderView songListHeaderView = this.fragment;
        String str = songListHeaderView.sectionKey;
        ArrayList arrayList = songListHeaderView.rowItems;
        ArrayList arrayList2 = songListHeaderView.sectionHeaders;
        String str2 = this.keyword;
        // Example: a reply for "abc" that arrives after the view switched to "abcd" changes
        // nothing.
        if (!Intrinsics.areEqual(str2, str)) {
            return;
        }
        LayoutBinding3 binding = songListHeaderView.sectionHeaderBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindingSectionHeaderRow");
            throw null;
        }
        ((LinearLayout) binding.root).setVisibility(8);
        Logger.log("search response %s", jSONObject.toString());
        View view = this.fragment.getListView();
        view.getClass();
        // SongListClear is posted to the view's message queue instead of run in this call.
        view.post(new SongListClear(view));
        // The artist list is cleared even when the response has no "artists" array, so earlier
        // artists never remain.
        arrayList2.clear();
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("artists");
        if (jSONArrayOptJSONArray != null) {
            Logger.log("search artist exist");
            int length = jSONArrayOptJSONArray.length();
            for (int i = 0; i < length; i++) {
                arrayList2.add(Karaoke.create(Karaoke.DATA_TYPE.ARTIST, jSONArrayOptJSONArray.optJSONObject(i)));
            }
            KaraokeSongListView listView = this.fragment.getListView();
            ViewEntry viewEntry = this.fragment.firstHeader;
            if (viewEntry == null) {
                // An artist header that was never set throws before the list is changed.
                Intrinsics.throwUninitializedPropertyAccessException("artistHeader");
                throw null;
            }
            listView.setSection(viewEntry);
            this.fragment.getListView().setSongs(arrayList2);
        }
        // The music list is likewise cleared whether or not "musics" is present.
        arrayList.clear();
        JSONArray jSONArrayOptJSONArray2 = jSONObject.optJSONArray("musics");
        if (jSONArrayOptJSONArray2 != null) {
            int length2 = jSONArrayOptJSONArray2.length();
            for (int i2 = 0; i2 < length2; i2++) {
                // Logged once per music entry, unlike the single artist log line.
                Logger.log("search music exist");
                arrayList.add(Karaoke.create(Karaoke.DATA_TYPE.MUSIC, jSONArrayOptJSONArray2.optJSONObject(i2)));
            }
            KaraokeSongListView listView2 = this.fragment.getListView();
            ViewEntry viewEntry2 = this.fragment.secondHeader;
            if (viewEntry2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("musicHeader");
                throw null;
            }
            listView2.setSection(viewEntry2);
            this.fragment.getListView().setSongs(arrayList);
        }
        // Written only after a response that matches the current keyword has been applied.
        KaraokeSession.currentSearchKeyword = str2;
    }

    @Override
    public final void onError(ApiError error) {
        error.getClass();
    }
}
