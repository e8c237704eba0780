/*
 * Shows a three-column grid of background-music tracks fetched from the server and offers other
 * sources for the movie's BGM: a device audio or video picker, a liked-items picker, and a dubbing
 * screen. Every import path first fills filePath, bgmTitle and bgmArtist, and movieUri for device
 * picks. It then calls importAudioFile, which copies and checks the file, puts it in Session as
 * the editing audio and starts the importer with request code 11. onActivityResult routes each
 * request code to its handler. A successful import or dubbing ends this screen with RESULT_OK.
 */
package tv.quasalia.android

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.io.File
import java.io.IOException
import unnamed.Logger
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityMusicMenuBinding
import tv.quasalia.media.Session
import tv.quasalia.media.base.NativeBackend
import tv.quasalia.media.importer.DecodingAudio
import tv.quasalia.media.importer.FFmpegImporter
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.tracking.Analytics
import tv.quasalia.service.tracking.Analytics.EventAction
import tv.quasalia.service.tracking.Analytics.EventCategory
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.FileUtils
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.NetworkImageView

class MusicMenuActivity : BaseActivity2() {
    private val bindingProperty = ActivityBindingProperty<ActivityMusicMenuBinding>(R.layout.activity_music_menu)
    private val binding by bindingProperty

    /**
     * Set on the first onResume so the list is fetched once; the load error callback resets it so
     * the next resume retries.
     */
    private var listLoaded = false
    /**
     * Dubbing mode last launched by startDubbing; true means the BGM and dubbing audio were
     * already cleared from Session before the dubbing screen opened.
     */
    private var overwrite = false
    /**
     * Pixel sizes computed once in onCreate and reused for every grid cell built by addItemView.
     */
    private var itemWidth = 0
    private var imageSize = 0
    private var padding = 0

    /**
     * Metadata for the next importAudioFile call; each import path overwrites it before importing,
     * and it is passed to the DecodingAudio as extra data.
     */
    private var bgmTitle: String? = null
    private var bgmArtist: String? = null
    /**
     * Source path for importAudioFile, set by the download, intent or like-picker paths.
     */
    private var filePath: String? = null
    /**
     * Source Uri of a device pick, set by resolveIntentSource and read by loadMetadataFromUri.
     */
    private var movieUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NativeBackend.load()
        setupStatusBarMovieCreate(this)

        val display = Display(this)
        padding = display.toPixels(8)
        // Each cell is a third of the screen width less the outer padding, and the thumbnail is
        // narrower to leave margins. With a 1080 px screen and a padding of 24 px, itemWidth is
        // (1080 - 48) / 3 = 344 and imageSize is (1080 - 192) / 3 = 296.
        itemWidth = (display.widthPixels - padding * 2) / 3
        imageSize = (display.widthPixels - padding * 8) / 3

        binding.openPickerButton.setOnClickListener { openPicker() }
        binding.openLikePickerButton.setOnClickListener { openLikePicker() }
        binding.openOnlineButton.setOnClickListener { showAddBgmDialog() }

        // Checked on every creation; a denial ends the screen in onRequestPermissionsResult.
        requestPermissionsIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        if (!listLoaded) {
            listLoaded = true
            loadMusicList()
        }
    }

    /**
     * Builds one grid cell from top to bottom. It adds a thumbnail, then title, author and company
     * lines, each only when its field is non-empty, then a link button only when recochoku is
     * non-empty.
     */
    private fun addItemView(musicItem: MusicItem) {
        val ctx = this
        val container = LinearLayout(ctx)
        container.setBackgroundColor(ContextCompat.getColor(ctx, R.color.background_more_dark))
        // The MusicItem is kept as the tag so onItemClick can read the chosen track back from the
        // clicked view.
        container.tag = musicItem
        container.orientation = LinearLayout.VERTICAL
        container.setOnClickListener { v -> onItemClick(v) }

        val imageView = NetworkImageView(ctx)
        // An empty thumb, which is what a missing key yields, shows the bundled placeholder
        // instead of loading a URL.
        if (musicItem.thumb.isEmpty()) {
            imageView.setImageResource(R.drawable.placeholder_s)
        } else {
            imageView.setImageUrl(musicItem.thumb)
        }
        val lp1 = LinearLayout.LayoutParams(imageSize, imageSize)
        lp1.gravity = Gravity.CENTER_HORIZONTAL
        container.addView(imageView, lp1)

        if (musicItem.title.isNotEmpty()) {
            val titleText = TextView(ctx)
            titleText.text = musicItem.title
            titleText.textSize = 16.0f
            titleText.setTypeface(Typeface.DEFAULT_BOLD)
            titleText.setTextColor(Color.WHITE)
            // Titles may wrap to two lines; the author and company lines below are held to one.
            titleText.maxLines = 2
            val lp2 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp2.leftMargin = padding
            lp2.rightMargin = padding
            container.addView(titleText, lp2)
        }

        if (musicItem.author.isNotEmpty()) {
            val titleText = TextView(ctx)
            titleText.text = musicItem.author
            titleText.textSize = 14.0f
            titleText.setTypeface(Typeface.DEFAULT)
            titleText.setTextColor(Color.WHITE)
            titleText.setLines(1)
            val lp2 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp2.leftMargin = padding
            lp2.rightMargin = padding
            container.addView(titleText, lp2)
        }

        if (musicItem.company.isNotEmpty()) {
            val titleText = TextView(ctx)
            titleText.text = musicItem.company
            titleText.textSize = 12.0f
            titleText.setTypeface(Typeface.DEFAULT)
            titleText.setTextColor(Color.WHITE)
            titleText.setLines(1)
            val lp2 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp2.leftMargin = padding
            lp2.rightMargin = padding
            container.addView(titleText, lp2)
        }

        if (musicItem.recochoku.isNotEmpty()) {
            val likeButton = Button(ctx)
            // The link is stored in the tag and read back in the click listener, which opens it
            // with ACTION_VIEW.
            likeButton.tag = musicItem.recochoku
            likeButton.setBackgroundResource(R.drawable.button_round_google)
            likeButton.text = "レコチョク"
            likeButton.textSize = 12.0f
            likeButton.setTypeface(Typeface.DEFAULT)
            likeButton.setTextColor(Color.WHITE)
            likeButton.setLines(1)
            likeButton.setOnClickListener { v ->
                val link = v.tag
                if (link != null && link is String) {
                    val uri = Uri.parse(link)
                    // If no app can handle the Uri the failure is only logged, so the tap does
                    // nothing visible.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (ex: ActivityNotFoundException) {
                        Logger.info("Could not handle $uri")
                    }
                }
            }
            val lp4 = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                padding * 4
            )
            lp4.leftMargin = padding
            lp4.rightMargin = padding
            lp4.gravity = Gravity.RIGHT
            container.addView(likeButton, lp4)
        }

        // Every cell is fixed to itemWidth, so three cells span the screen width less the outer
        // padding.
        val lp3 = GridLayout.LayoutParams()
        lp3.width = itemWidth
        lp3.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp3.topMargin = padding
        lp3.bottomMargin = padding
        lp3.setGravity(Gravity.CENTER_HORIZONTAL)
        binding.gridLayout.addView(container, lp3)
    }

    /**
     * One entry of the server's musics array. org.json optString yields an empty string for a
     * missing key, which addItemView relies on to hide empty fields.
     */
    private class MusicItem internal constructor(jsonObject: JSONObject) {
        internal val title: String
        internal val author: String
        internal val company: String
        internal val thumb: String
        internal val file: String
        private val level: Int
        internal val recochoku: String

        init {
            title = jsonObject.optString("title")
            author = jsonObject.optString("author")
            company = jsonObject.optString("company")
            thumb = jsonObject.optString("thumb")
            file = jsonObject.optString("file")
            level = jsonObject.optInt("level", 1)
            recochoku = jsonObject.optString("recochoku")
        }
    }

    private fun loadMusicList() {
        // Cleared before the request and again on success, so a response is never appended to an
        // earlier list.
        binding.gridLayout.removeAllViews()

        ApiRequest(this).getMusics(object : ApiCallback<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                binding.gridLayout.removeAllViews()
                try {
                    val musics = response.getJSONArray("musics")
                    // Items are added in array order. A malformed entry throws JSONException,
                    // which stops the loop and keeps the items added so far.
                    for (i in 0 until musics.length()) {
                        val music = musics.getJSONObject(i)
                        val menuItem = MusicItem(music)
                        addItemView(menuItem)
                    }
                } catch (ex: JSONException) {
                    Logger.error(ex, null)
                }

            }

            override fun onError(error: ApiError) {
                // Reset so the next onResume tries the download again.
                listLoaded = false
                ViewUtils.showErrorToast(this@MusicMenuActivity, R.string.network_failed)
            }
        })
    }

    private fun onItemClick(v: View) {
        // A new BGM is refused once four or more audios exist and none of them is the BGM. With a
        // BGM already set, picking replaces it and is allowed. openPicker and openLikePicker apply
        // the same check.
        if (Session.getBgmAudio() == null && Session.getAudioCount() >= 4) {
            val msg = getString(R.string.max_audio_count_bgm)
            showAlert(msg)
            return
        }

        val tag = v.tag
        if (tag != null && tag is MusicItem) {
            showProgress()

            // Title and artist are stored before the download so importAudioFile can attach them
            // once the file arrives.
            bgmTitle = tag.title
            bgmArtist = tag.author

            // On success the downloaded file's path is stored and imported right away; on failure
            // only a toast is shown.
            ApiRequest(this).downloadFile(tag.file, object : ApiCallback<File> {
                override fun onSuccess(response: File) {
                    hideProgress()

                    filePath = response.absolutePath
                    importAudioFile()
                }

                override fun onError(error: ApiError) {
                    hideProgress()
                    ViewUtils.showErrorToast(this@MusicMenuActivity, R.string.network_failed)
                }
            })
        }
    }

    /**
     * 取込方法が決まったら呼ばれる
     */
    private fun onMimeTypePicked(mimeType: String) {
        // Audio types use request code 8 and video types code 7. Any other MIME type leaves the
        // code at 0, and nothing is launched.
        var bgmRequestCode: Int = 0
        if (mimeType.startsWith("audio/")) {
            bgmRequestCode = 8
            // The event is tracked before launching, so it is recorded even when no picker app is
            // found.
            Analytics.tracker.trackEvent(EventCategory.BGM, EventAction.Music)
        } else if (mimeType.startsWith("video/")) {
            bgmRequestCode = 7
            Analytics.tracker.trackEvent(EventCategory.BGM, EventAction.CameraRoll)
        }
        if (bgmRequestCode != 0) {
            try {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = mimeType
                // The result arrives in onActivityResult, where code 8 goes to importFromIntent
                // and code 7 to importFromMovie.
                startActivityForResult(intent, bgmRequestCode)
            } catch (e: ActivityNotFoundException) {
                showAlert(getString(R.string.result_failed_find_bgm_intent))
            }

        }
    }

    private fun openLikePicker() {
        if (Session.getBgmAudio() == null && Session.getAudioCount() >= 4) {
            val msg = getString(R.string.max_audio_count_bgm)
            showAlert(msg)
            return
        }

        // Request code 10 routes the chosen item to importFromLikePicker.
        startActivityForResult(MovieLikePickerActivity.createIntent(this), 10)
        Analytics.tracker.trackEvent(EventCategory.BGM, EventAction.Like)
    }

    /**
     * Opens the dubbing screen. bgmOverwrite replaces all audio; otherwise the recording is added
     * as one more track. confirm is false on first entry and true when re-entered after the user
     * accepts the overwrite prompt.
     */
    private fun startDubbing(bgmOverwrite: Boolean, confirm: Boolean) {
        // Dubbing needs either movie content in Session or an existing BGM.
        if (Session.isEmpty() && Session.getBgmAudio() == null) {
            val msg = getString(R.string.require_movie_bgm_create_before_dubbing)
            showAlert(msg)
            return
        }

        // Adding a track is refused at four audios. Overwriting is exempt because it clears them
        // first.
        if (!bgmOverwrite && Session.getAudioCount() >= 4) {
            val msg = getString(R.string.max_audio_count_voiceover)
            showAlert(msg)
            return
        }

        // With more than one audio, overwriting asks first. For example, a count of 2 shows the
        // dialog, and its OK button calls this method again with confirm true, which skips this
        // step.
        if (bgmOverwrite && !confirm && Session.getAudioCount() > 1) {
            val msg = getString(R.string.confirm_overwrite_audio)
            showConfirmDialog(msg, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                startDubbing(bgmOverwrite, true)
            })
            return
        }

        // The mix setting, BGM and dubbing audio are cleared before the dubbing screen opens, so
        // Session is already changed even if that screen is cancelled.
        if (bgmOverwrite) {
            Session.setMovieMixSetting(0f, false)
            Session.setBgmAudio(null)
            Session.clearDubbingAudio()
        }

        // Read in onActivityResult for request code 6.
        overwrite = bgmOverwrite
        startActivityForResult(AudioDubbingActivity.createIntent(this, bgmOverwrite), 6)
    }

    private fun showAddBgmDialog() {
        // When the inherited isActionBlocked returns true, no dialog is shown.
        if (isActionBlocked()) {
            return
        }

        val builder = AlertDialog.Builder(this)
        // Index 0 starts dubbing in overwrite mode, and index 1 adds a track on top of the
        // existing audio.
        builder.setItems(arrayOf<CharSequence>(
                getString(R.string.movie_create_add_bgm_budding),
                getString(R.string.movie_create_add_bgm_budding_overlay)
        ), DialogInterface.OnClickListener { dialog, which ->
            if (which == 0) {
                startDubbing(true, false)
            } else if (which == 1) {
                startDubbing(false, false)
            }
        })
        builder.show()
    }

    private fun openPicker() {
        if (Session.getBgmAudio() == null && Session.getAudioCount() >= 4) {
            val msg = getString(R.string.max_audio_count_bgm)
            showAlert(msg)
            return
        }

        val items = arrayOf<CharSequence>(
                getString(R.string.pick_audio),
                getString(R.string.pick_movie)
        )

        val builder = AlertDialog.Builder(this)
        builder.setItems(items) { dialog, which ->
            val mimeType = if (which == 0) "audio/*" else "video/*"
            onMimeTypePicked(mimeType)
        }
        builder.show()
    }

    /**
     * インポートした音声ファイルをインポーターにかける
     */
    private fun importAudioFile() {
        // The field is copied to a local so it is null-checked once. A null path does nothing, for
        // example a like-picker result without a filepath extra.
        val filePath = this.filePath
        if (filePath != null) {
            // The import works on a temporary copy, not on the picked or downloaded file.
            val tempFile = FileUtils.copyToTemporaryFile(File(filePath))

            val factory = FFmpegImporter.getFactory(tempFile.absolutePath)
            val audio = DecodingAudio(factory)
            // An incompatible file only shows an error toast and leaves Session unchanged.
            if (audio.isFileCompatible()) {
                audio.setExtraData(bgmTitle, bgmArtist, tempFile.absolutePath, false)
                // The audio is stored in Session before the importer activity starts with request
                // code 11.
                Session.setEditingAudio(audio)

                // インポーターに渡す
                val importIntent = AudioImporterActivity.createIntent(this, false, true)
                startActivityForResult(importIntent, 11)
            } else {
                ViewUtils.showErrorToast(this, R.string.result_failed_load)
            }
        }
    }

    /**
     * Routes results by request code: 6 dubbing, 7 video pick, 8 audio pick, 10 like picker, 11
     * importer. Pick results without data are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                6 -> finishWithResult()
                7 -> if (data != null) importFromMovie(data)
                8 -> if (data != null) importFromIntent(data)
                10 -> if (data != null) importFromLikePicker(data)
                11 -> finishAfterImport()
            }
        } else {
            // 上書きモードのアフレコはキャンセルされても結果を返す
            if (requestCode == 6 && overwrite) {
                finishWithResult()
            }
        }
    }

    /**
     * 取込音声ファイルのMETADATAを読み込む
     */
    private fun loadMetadataFromUri() {
        // Reads TITLE and ARTIST of movieUri into bgmTitle and bgmArtist. An empty cursor leaves
        // the earlier values, and any RuntimeException is logged and ignored. The cursor is closed
        // in every case.
        var cursor: Cursor? = null
        try {
            cursor = FileUtils.getContentResolverCursor(this, movieUri, arrayOf(MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST))
            if (cursor != null && cursor.moveToFirst()) {
                bgmTitle = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                bgmArtist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
            }
        } catch (ex: RuntimeException) {
            Logger.warn(ex, null)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Intentから選択されたファイルのパスとUriを取得する
     */
    private fun resolveIntentSource(data: Intent) {
        // A filepath extra wins, and its Uri is a file Uri built from that path.
        var filePath: String? = data.getStringExtra("filepath") as String?
        var movieUri: Uri? = null
        if (filePath != null) {
            movieUri = Uri.fromFile(File(filePath))
        } else {
            // Otherwise the content Uri is resolved to a file, and the original Uri is kept for
            // the metadata lookup.
            val data2 = data.data
            if (data2 != null) {
                val file: File?
                try {
                    file = FileUtils.getFileFromUri(this, data2)
                } catch (ex: IOException) {
                    val text = ex.message
                    if (text != null) {
                        showAlert(text)
                    }
                    Logger.error(ex, null)
                    return
                }

                if (file == null) {
                    val msg = getString(R.string.error)
                    showAlert(msg)
                    return
                }

                filePath = file.absolutePath
                movieUri = data2
            }
        }

        // If the intent had neither the extra nor a Uri, both fields become null, and both callers
        // then skip importing.
        this.filePath = filePath
        this.movieUri = movieUri
    }

    /**
     * 音声選択の結果からインポートする
     */
    private fun importFromIntent(data: Intent) {
        // Audio picks take their title and artist from the media store before importing.
        resolveIntentSource(data)
        if (filePath != null && movieUri != null) {
            loadMetadataFromUri()
            importAudioFile()
        }
    }

    /**
     * 動画選択の結果からインポートする
     */
    private fun importFromMovie(data: Intent) {
        resolveIntentSource(data)
        if (filePath != null && movieUri != null) {
            // Video picks read no track metadata, so a fixed label and an empty artist are used.
            bgmTitle = getString(R.string.bgm_from_movie)
            bgmArtist = ""
            importAudioFile()
        }
    }

    /**
     * いいね選択画面の結果からインポートする
     */
    private fun importFromLikePicker(data: Intent) {
        // Path and title come from extras. A missing title falls back to the same label as video
        // imports.
        this.filePath = data.getStringExtra("filepath")
        this.bgmTitle = data.getStringExtra("music_title")
        if (this.bgmTitle == null) {
            this.bgmTitle = getString(R.string.bgm_from_movie)
        }
        this.bgmArtist = ""
        importAudioFile()
    }

    private fun finishWithResult() {
        // Used after dubbing returns, including a cancelled overwrite.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun finishAfterImport() {
        // Used after the importer returns RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun requestPermissionsIfNeeded() {
        // Runtime permissions exist from Android M on; before that this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var hasDenied = false
        for (p in permissions) {
            // One missing permission is enough to request all three together.
            if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                hasDenied = true
                break
            }
        }
        if (!hasDenied) {
            return
        }
        // Request code 1 is matched in onRequestPermissionsResult.
        requestPermissions(permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1) {
            var hasNotGranted = false
            // Any denied entry ends the screen after 500 ms. An empty grantResults, as for an
            // interrupted request, leaves the screen open.
            for (r in grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    hasNotGranted = true
                }
            }
            if (hasNotGranted) {
                ViewUtils.showNormalToast(this, "", Toast.LENGTH_LONG)
                finishDelayed(500)
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent; no extras are passed.
         */
        fun createIntent(ctx: Context): Intent {
            val intent = Intent(ctx, MusicMenuActivity::class.java)
            return intent
        }
    }
}
