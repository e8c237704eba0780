package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONObject
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest

/**
 * The music menu's (MovieEditMusicMenuActivity) state: the server's music list (ApiRequest.getMusics,
 * as MusicMenuActivity reads it) and the pick. The LiveData keep the names the screen reads; what
 * each carries is what BgmPickerCallback's kind for it takes (GUESS: no body in the tree):
 * musicListLiveData (kind 0) a load ended, true when it brought music; loadingLiveData (kind 1) a
 * load is asked for; errorLiveData (kind 2) the picked music, its file as the data (none: it can't
 * be played); selectionLiveData (kind 3) a load failed.
 */
class MusicViewModel : ViewModel() {

    /** One entry of {"musics": [...]}. */
    class Music(val title: String, val author: String, val file: String)

    var musicList: ArrayList<Music> = ArrayList()

    val musicListLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Unit>()
    val errorLiveData = MutableLiveData<Intent>()
    val selectionLiveData = MutableLiveData<Unit>()

    fun fetchMusicList(activity: Activity) {
        ApiRequest(activity).getMusics(object : ApiCallback<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                val musics = result.optJSONArray("musics")
                val list = ArrayList<Music>()
                if (musics != null) {
                    for (i in 0 until musics.length()) {
                        val music = musics.getJSONObject(i)
                        list.add(Music(music.optString("title"), music.optString("author"), music.optString("file")))
                    }
                }
                musicList = list
                musicListLiveData.value = list.isNotEmpty()
            }

            override fun onError(error: ApiError) {
                selectionLiveData.value = Unit
            }
        })
    }

    /** Asks the screen for a load (the list shows, or its user asks again). */
    fun requestLoad() {
        loadingLiveData.value = Unit
    }

    fun select(music: Music) {
        val result = Intent()
        if (music.file.isNotEmpty()) {
            result.data = Uri.parse(music.file)
        }
        errorLiveData.value = result
    }
}
