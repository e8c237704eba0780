/*
 * Receives the bookmark request result for an ArtistRowView. On error it hides the progress bar
 * and shows the empty image. On success it replaces the view's item list with MUSIC Karaoke items
 * built from the response's musics array, gives that list to the list view, and hides the empty
 * image only if items were added.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.Karaoke;

public final class BookmarkLoadCallback implements ResultCallback6 {
    public final ArtistRowView view;

    public BookmarkLoadCallback(ArtistRowView artistRowView) {
        this.view = artistRowView;
    }

    @Override
    public final void onError(ApiError error) {
        error.getClass();
        this.view.getProgressBar().setVisibility(8);
        this.view.ivEmpty.setVisibility(0);
    }

    @Override
    public final void onSuccess(Object result) {
        JSONObject response = (JSONObject) result;
        response.getClass();
        ImageView ivEmpty = this.view.ivEmpty;
        // Shown first, so a missing or empty musics array leaves the empty image visible.
        ivEmpty.setVisibility(0);
        AppLog.debug("kardebug, response bookmark, %s", response.toString());
        this.view.getItemList().clear();
        JSONArray musics = response.optJSONArray("musics");
        if (musics != null) {
            int length = musics.length();
            for (int i = 0; i < length; i++) {
                List<Karaoke> itemList = this.view.getItemList();
                Karaoke karaoke = Karaoke.create(Karaoke.DATA_TYPE.MUSIC, musics.optJSONObject(i));
                karaoke.getClass();
                itemList.add(karaoke);
            }
            this.view.getListView().setItems(this.view.getItemList());
            if (!this.view.getItemList().isEmpty()) {
                ivEmpty.setVisibility(8);
            }
        }
        // The progress bar is hidden on every success path, with or without a musics array.
        this.view.getProgressBar().setVisibility(8);
    }
}
