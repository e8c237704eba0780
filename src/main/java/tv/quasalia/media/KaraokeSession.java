/*
 * Holds process-wide karaoke state in static fields: the playing music, a search keyword,
 * per-music favorite overrides, the id of the music being downloaded and a lazily loaded play
 * history. Downloads run as a chain: downloadMultipleFiles creates the shared client, and
 * downloadStep fetches one path at a time, stopping once downloadingMusicId no longer matches. The
 * history lists the newest entry first and is trimmed to five entries when one is added or merged.
 * It is saved to SharedPreferences as comma-separated ids and rebuilt by fetching those ids from
 * the karaoke music API. clearSession cancels the client and drops history, favorite overrides and
 * playing music.
 */
package tv.quasalia.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.Karaoke;

import unnamed.ApiError;
import unnamed.ApiListener;
import unnamed.ApiClient2;
import okhttp3.HttpUrl;
import timber.log.Timber;

public class KaraokeSession {
    public static Karaoke.Music playingMusic;
    public static boolean isPlaying;
    public static KaraokeSession.KaraokeHistory history;
    /**
     * Null until the first setFavoriteUpdate call, and reset to null by clearSession.
     */
    public static SparseArray<Boolean> updatedFavorite;
    public static String currentSearchKeyword;
    public static ApiClient2 apiRequest;
    /**
     * -1 means no download. Nothing in this class sets a real id, so callers must store the music
     * id here before downloadMultipleFiles, or downloadStep does nothing.
     */
    public static volatile int downloadingMusicId = -1;

    public KaraokeSession() {
    }

    /**
     * The history may need a network load first, so the add only happens inside the callback,
     * possibly later.
     */
    public static void addToHistory(final Context context, final Karaoke.Music music) {
        loadHistory(context, new HistoryCallback() {
            @Override
            public void onHistoryLoaded(KaraokeSession.KaraokeHistory history) {
                history.addHistory(context, music);
            }
        });
    }

    public static void downloadMultipleFiles(Context context, int musicId, String[] paths, ApiListener listener) {
        // Replaces the shared client on every call, so cancelDownload and clearSession only reach
        // the latest one.
        apiRequest = new ApiClient2(context);
        downloadStep(musicId, paths, new ArrayList<>(), listener);
    }

    /**
     * An override wins over the caller's value: after setFavoriteUpdate(12, true),
     * getUpdatedFavorite(12, false) gives true, while getUpdatedFavorite(7, false) still gives
     * false.
     */
    public static boolean getUpdatedFavorite(int musicId, boolean current) {
        return updatedFavorite == null ? current : updatedFavorite.get(musicId, current);
    }

    public static void loadHistory(Context context, KaraokeSession.HistoryCallback callback) {
        if (history != null) {
            callback.onHistoryLoaded(history);
        } else {
            // The instance is stored before its load finishes, so a second call during loading
            // gets it at once with mMusics possibly null. addHistory and the merge in
            // loadFromPreference both allow for this.
            history = new KaraokeSession.KaraokeHistory();
            history.loadFromPreference(context, callback);
        }

    }

    public static void setFavoriteUpdate(int musicId, boolean flag) {
        if (updatedFavorite == null) {
            updatedFavorite = new SparseArray<>();
        }

        updatedFavorite.put(musicId, flag);
    }

    /**
     * currentSearchKeyword, isPlaying and downloadingMusicId are left unchanged here.
     */
    public static void clearSession() {
        if (apiRequest != null) {
            apiRequest.cancelCall();
            apiRequest = null;
        }

        history = null;
        updatedFavorite = null;
        playingMusic = null;
    }

    public static void cancelDownload() {
        // Cancels only when a download is marked. Resetting the id to -1 makes pending step
        // callbacks stop chaining and skip the final onSuccess.
        if (apiRequest != null && downloadingMusicId != -1) {
            apiRequest.cancelCall();
        }

        downloadingMusicId = -1;
    }

    // Downloads the paths one after another as long as the music is still the one being downloaded
    public static void downloadStep(final int musicId, final String[] paths, final List<File> result, final ApiListener listener) {
        // Null or empty paths end the chain silently, and the listener is never called.
        if (musicId == downloadingMusicId && paths != null && paths.length != 0) {
            Timber.d("download debug, %d %s %d", new Object[]{musicId, paths, downloadingMusicId});
            String path = paths[0];
            // Example: paths {"a","b","c"} downloads "a" with {"b","c"} left, then "b" with {"c"},
            // then "c" with null, and the listener gets all three files in order.
            String[] newPaths = paths.length > 1 ? Arrays.copyOfRange(paths, 1, paths.length) : null;
            ApiListener callback = new ApiListener() {
                public void onSuccess(File target) {
                    result.add(target);
                    if (newPaths != null && newPaths.length != 0) {
                        // Checked again because the download may have been cancelled or replaced
                        // while this file was fetched.
                        if (musicId == downloadingMusicId) {
                            KaraokeSession.downloadStep(musicId, newPaths, result, listener);
                        }
                    } else if (listener != null && KaraokeSession.downloadingMusicId == musicId) {
                        listener.onSuccess(result);
                    }

                }

                // Bridge from the generic listener signature to the File overload.
                @Override
                public void onSuccess(Object target) {
                    onSuccess((File) target);
                }

                @Override
                public void onError(ApiError error) {
                    // Errors go to the listener without comparing downloadingMusicId.
                    listener.onError(error);
                }
            };
            // Uses the static client, which downloadMultipleFiles must have set first.
            apiRequest.downloadMovie(path, callback);
        }

    }

    public static class KaraokeHistory {
        /**
         * addHistory uses the literal 5, which has the same value.
         */
        public static final int MAX_HISTORY = 5;
        public static final String PREFERENCES_NAME = "KARAOKE_HISTORY_PREFERENCE";
        /**
         * Newest first. Null until a load succeeds or the first entry is added.
         */
        public List<Karaoke> mMusics;
        // Saved ids that have not been loaded yet; kept in the saved list until a load succeeds.
        private int[] mStoredIds;

        public KaraokeHistory() {
        }

        /**
         * Same behaviour as the outer addToHistory, acting on the same static history.
         */
        public static void addToHistory(final Context context, final Karaoke.Music music) {
            loadHistory(context, new HistoryCallback() {
                @Override
                public void onHistoryLoaded(KaraokeSession.KaraokeHistory history) {
                    history.addHistory(context, music);
                }
            });
        }

        public static void loadHistory(Context context, KaraokeSession.HistoryCallback callback) {
            if (KaraokeSession.history != null) {
                callback.onHistoryLoaded(KaraokeSession.history);
            } else {
                KaraokeSession.history = new KaraokeSession.KaraokeHistory();
                KaraokeSession.history.loadFromPreference(context, callback);
            }

        }

        // Reads the saved ids and fetches their music data, keeping the saved order
        private void loadFromPreference(Context context, KaraokeSession.HistoryCallback callback) {
            // Mode 0 is MODE_PRIVATE, and the file name equals PREFERENCES_NAME.
            SharedPreferences pref = context.getSharedPreferences("KARAOKE_HISTORY_PREFERENCE", 0);
            String history = pref.getString("history_list", "");
            if (!history.isEmpty()) {
                // The stored form is ids joined by commas, as written by saveToPreference. A
                // non-numeric entry makes parseInt throw NumberFormatException.
                String[] ids = history.split(",");
                final int[] histories = new int[ids.length];

                for(int i = 0; i < ids.length; ++i) {
                    histories[i] = Integer.parseInt(ids[i]);
                }
                // Set before the request, so a save made while loading still writes these ids.
                mStoredIds = histories;

                ApiClient2 apiRequest = new ApiClient2(context);
                final KaraokeSession.HistoryCallback callback2 = callback;
                ApiListener listener = new ApiListener() {
                    public void onSuccess(JSONObject data) {
                        Timber.d("karaoke list response %s", data.toString());
                        // Entries added through addHistory while the request was pending, since
                        // mMusics starts null on a fresh instance.
                        List<Karaoke> added = mMusics;
                        mMusics = new ArrayList<>();
                        ArrayList serverList = new ArrayList();
                        JSONArray jsonList = data.optJSONArray("musics");
                        if (jsonList != null) {
                            for(int i = 0; i < jsonList.length(); ++i) {
                                JSONObject item = jsonList.optJSONObject(i);
                                serverList.add(Karaoke.create(Karaoke.DATA_TYPE.MUSIC, item));
                            }

                            // Rebuilds the list in saved order. Ids the server did not return are
                            // dropped, and for duplicate server entries only the first match is
                            // used.
                            for(int i = 0; i < histories.length; ++i) {
                                for(int j = 0; j < serverList.size(); ++j) {
                                    if (histories[i] == ((Karaoke)serverList.get(j)).id) {
                                        mMusics.add((Karaoke)serverList.get(j));
                                        break;
                                    }
                                }
                            }
                        }

                        // Entries added while loading go in front of the loaded ones.
                        if (added != null) {
                            // Walking the added list backwards while inserting at index 0 keeps
                            // its order. Example: added [C, A] over loaded [A, B] gives [A, B]
                            // after A, then [C, A, B].
                            for (int i = added.size() - 1; i >= 0; --i) {
                                Karaoke item = added.get(i);
                                for (int j = mMusics.size() - 1; j >= 0; --j) {
                                    if (mMusics.get(j).id == item.id) {
                                        mMusics.remove(j);
                                    }
                                }
                                mMusics.add(0, item);
                            }
                            while (mMusics.size() > MAX_HISTORY) {
                                mMusics.remove(mMusics.size() - 1);
                            }
                        }
                        mStoredIds = null;

                        callback2.onHistoryLoaded(KaraokeHistory.this);
                    }

                    @Override
                    public void onError(ApiError error) {
                        // On failure mMusics keeps whatever was added meanwhile, possibly null,
                        // and mStoredIds stays set, so later saves still keep the saved ids.
                        callback2.onHistoryLoaded(KaraokeHistory.this);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        onSuccess((JSONObject) data);
                    }
                };
                HttpUrl.Builder request = ApiClient2.newApiUrlBuilder("/v2/karaoke/musics");

                // One id[] parameter per saved id, for example id[]=3&id[]=8.
                for(int i = 0; i < histories.length; ++i) {
                    request.addQueryParameter("id[]", Integer.toString(histories[i]));
                }

                apiRequest.execute(request.build(), listener);
            } else {
                // Nothing saved: the callback runs at once with mMusics still null.
                callback.onHistoryLoaded(this);
            }

        }

        private void saveToPreference(Context context) {
            String history = "";
            if (this.mMusics != null || this.mMusics.size() <= 0) {
                for(int i = 0; i < this.mMusics.size(); ++i) {
                    // Ids are joined with commas, so entries with ids 7 and 3 give "7,3".
                    history = new StringBuilder(history).append(((Karaoke.Music)this.mMusics.get(i)).id).toString();
                    if (i < this.mMusics.size() - 1) {
                        history = history + ",";
                    }
                }

                // Saved ids not loaded yet are kept after the current entries.
                if (this.mStoredIds != null) {
                    int count = this.mMusics.size();
                    // Example: current ids [9] and stored ids [4, 9, 2] give "9", then "9,4", skip
                    // 9, then "9,4,2". The count starts at the current size, so the total stays
                    // within MAX_HISTORY.
                    for (int i = 0; i < this.mStoredIds.length && count < MAX_HISTORY; ++i) {
                        boolean present = false;
                        for (int j = 0; j < this.mMusics.size(); ++j) {
                            if (this.mMusics.get(j).id == this.mStoredIds[i]) {
                                present = true;
                                break;
                            }
                        }
                        if (!present) {
                            history = history + (history.isEmpty() ? "" : ",") + this.mStoredIds[i];
                            ++count;
                        }
                    }
                }
            }

            SharedPreferences pref = context.getSharedPreferences("KARAOKE_HISTORY_PREFERENCE", 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("history_list", history);
            Timber.d("history list %s", history);
            // commit writes synchronously, and its boolean result is ignored.
            editor.commit();
        }

        public void addHistory(Context context, Karaoke.Music music) {
            if (this.mMusics == null) {
                this.mMusics = new ArrayList<>();
            }

            // indexOf finds an existing entry through the music type's equals. A match is moved to
            // the front instead of being duplicated.
            int exist = this.mMusics.indexOf(music);
            if (exist != -1) {
                this.mMusics.remove(exist);
            }

            this.mMusics.add(0, music);
            if (this.mMusics.size() > 5) {
                this.mMusics.remove(this.mMusics.size() - 1);
            }

            // Every add rewrites the whole saved list.
            this.saveToPreference(context);
        }
    }

    /**
     * Called either synchronously, when history is already present or nothing is saved, or later
     * from the API listener.
     */
    public interface HistoryCallback {
        void onHistoryLoaded(KaraokeSession.KaraokeHistory history);
    }
}
