package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.ArrayList;

import okhttp3.HttpUrl;

import tv.quasalia.android.R;
import tv.quasalia.media.KaraokeSession;

/**
 * The karaoke search page's keyword field (SongListHeaderView; the first commit's merged kind 3, in
 * no file of the tree): each new keyword becomes the page's current keyword and searches the artists
 * and songs (GET /v2/karaoke/musics?q=), whose answer SearchResponseHandler shows in the page's list
 * (an answer for a keyword that was typed over is dropped). An empty keyword empties the list.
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
        if (keyword.equals(view.sectionKey)) {
            return;
        }
        // The page's current keyword: SearchResponseHandler drops an answer for a keyword typed over.
        view.sectionKey = keyword;
        final View emptyText = view.findViewById(R.id.emptyText);
        emptyText.setVisibility(View.GONE);
        if (keyword.isEmpty()) {
            KaraokeSession.currentSearchKeyword = keyword;
            view.getItemList().clear();
            view.getListView().setItems(new ArrayList<>());
            return;
        }
        HttpUrl.Builder url = ApiClient2.newApiUrlBuilder("/v2/karaoke/musics");
        url.addQueryParameter("q", keyword);
        new ApiClient2(view.getContext()).execute(url.build(), new SearchResponseHandler(keyword, view));
    }
}
