/*
 * View model for sending a gift item on a movie: it reads the movie key and optional event bonus
 * data from its SavedStateHandle, exposes LiveData fields for the screen to observe, and on
 * sendGift posts a form request to the send endpoint, handing the response to a SendGiftCallback
 * built around this model.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

import tv.quasalia.service.data.EventBonus;
import tv.quasalia.service.data.MovieGiftItem;
import tv.quasalia.service.data.eventbonus.RankEventBonus;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

public final class MovieGiftViewModel extends ApplicationViewModel {
    public final RankEventBonus rankEventBonus;
    public final RefreshCallback callback;
    public final MutableLiveData liveItems;
    public final MutableLiveData liveGifts;
    public final MutableLiveData liveSendResult;
    public final MutableLiveData liveError;
    public final MutableLiveData liveLoading;
    public final MutableLiveData liveStatus;
    public final MutableLiveData liveSending;
    public final MutableLiveData sending;
    public final String secret;
    public final MutableLiveData liveCompleted;
    public final MutableLiveData refreshRequested = new MutableLiveData();
    public String comment = "";
    public final EventBonus eventBonus;

    public MovieGiftViewModel(Application app, SavedStateHandle savedStateHandle) {
        super(app);
        String movieSecret = (String) savedStateHandle.get("movieSecret");
        // A missing "movieSecret" entry becomes an empty string, so the request form never gets a
        // null value.
        this.secret = movieSecret != null ? movieSecret : "";
        this.callback = new RefreshCallback(this, 8);
        this.liveItems = new MutableLiveData();
        this.liveGifts = new MutableLiveData();
        // Only this LiveData starts with a value (false); the others stay unset until something is
        // posted.
        MutableLiveData sending = new MutableLiveData();
        sending.setValue(Boolean.FALSE);
        this.sending = sending;
        this.liveSendResult = new MutableLiveData();
        this.liveError = new MutableLiveData();
        this.liveLoading = new MutableLiveData();
        this.liveStatus = new MutableLiveData();
        this.liveSending = new MutableLiveData();
        this.liveCompleted = new MutableLiveData();
        // SavedStateHandle.get returns null for a missing key, so both bonus fields may be null.
        this.eventBonus = (EventBonus) savedStateHandle.get("eventBonus");
        this.rankEventBonus = (RankEventBonus) savedStateHandle.get("rankEventBonus");
    }

    public final void sendGift(MovieGiftItem.Item result) {
        // postValue rather than setValue, so this may run off the main thread; observers see the
        // change later on the main thread.
        this.liveSending.postValue(Boolean.TRUE);
        SendGiftCallback sendCallback = new SendGiftCallback(this);
        // Throws NullPointerException when the inherited application reference is null, before any
        // request is built.
        ApiClient apiClient = new ApiClient(Objects.requireNonNull(application));
        long id = result.getId();
        // The comment is read at send time, so it must be set before this call to be included.
        String comment = this.comment;
        HttpUrl endpoint = ApiClient.url("/v5/movies/item/send");
        FormBody.Builder form = new FormBody.Builder();
        form.add("secret", this.secret);
        form.add("item_id", String.valueOf(id));
        // An empty comment leaves the body field out of the form entirely; item_id is sent as the
        // decimal string of the id.
        if (!comment.isEmpty()) {
            form.add("body", comment);
        }
        apiClient.post(endpoint, form.build(), sendCallback);
    }
}
