package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.android.R;
import tv.quasalia.media.KaraokeSession;
import tv.quasalia.service.data.Karaoke;

/**
 * The karaoke search page's keyword field (SongListHeaderView; the first commit's merged kind 3, in
 * no file of the tree): each new keyword is kept as the session's search keyword and searches the
 * songs (GET /v2/karaoke/musics?q=), whose rows the page's list shows; an answer for a keyword that
 * was typed over is dropped. An empty keyword empties the list.
 */
public final class SongSearchWatcher implements TextWatcher {
    public final SongListHeaderView view;

    public SongSearchWatcher(SongListHeaderView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String keyword = s.toString().trim();
        if (keyword.equals(KaraokeSession.currentSearchKeyword)) {
            return;
        }
        KaraokeSession.currentSearchKeyword = keyword;
        final View emptyText = view.findViewById(R.id.emptyText);
        emptyText.setVisibility(View.GONE);
        if (keyword.isEmpty()) {
            view.getItemList().clear();
            view.getListView().setItems(new ArrayList<>());
            return;
        }
        view.getProgressBar().setVisibility(View.VISIBLE);
        HttpUrl.Builder url = ApiClient2.newApiUrlBuilder("/v2/karaoke/musics");
        url.addQueryParameter("q", keyword);
        new ApiClient2(view.getContext()).execute(url.build(), new ResultCallback6() {
            @Override
            public void onSuccess(Object result) {
                if (!keyword.equals(KaraokeSession.currentSearchKeyword)) {
                    return;
                }
                view.getProgressBar().setVisibility(View.GONE);
                ArrayList<Karaoke> found = new ArrayList<>();
                JSONArray musics = ((JSONObject) result).optJSONArray("musics");
                if (musics != null) {
                    for (int i = 0; i < musics.length(); i++) {
                        JSONObject music = musics.optJSONObject(i);
                        if (music != null) {
                            found.add(Karaoke.create(Karaoke.DATA_TYPE.MUSIC, music));
                        }
                    }
                }
                view.setItemList(found);
                view.getListView().setItems(found);
                emptyText.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(ApiError error) {
                if (keyword.equals(KaraokeSession.currentSearchKeyword)) {
                    view.getProgressBar().setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
