/*
 * Backs the movie publish and edit screen. It keeps the chosen media, thumbnail, description and
 * visibility, counts the description down from 300 graphemes, and styles hashtags while the user
 * types. attach loads the thumbnail and registers this object as the title field's TextWatcher.
 * The activity then observes the LiveData events and calls the matching on… handler. Several event
 * properties are getters returning another field's LiveData, so one post reaches observers of both
 * names. The upload state is a single flow, read as publishable and uploadState.
 */
package tv.quasalia.viewmodel.fullscreenmovie

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.annotation.UiThread
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.quasalia.util.showErrorToast
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import tv.quasalia.android.R
import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity
import tv.quasalia.service.MediaStoreService
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.movie.SimpleEvent
import tv.quasalia.service.log.CreateMovieLog
import tv.quasalia.util.ErrorRetryListener
import tv.quasalia.util.bgModel
import tv.quasalia.util.graphemeLength
import tv.quasalia.util.ifNotNull
import unnamed.BaseViewModel
import unnamed.LogSender
import unnamed.MovieEvent
import unnamed.MovieSettingsAction
import unnamed.UploadErrorType
import unnamed.MovieVisibility as Visibility

/**
 * mode defaults to Publish. Edit mode only changes whether loadAvailableSettingCoroutine sends its
 * request.
 */
open class RenewMoviePublishViewModel(@JvmField val mode: Mode = Mode.Publish) : BaseViewModel(), TextWatcher, ErrorRetryListener {
    companion object {
        /**
         * Group 1 is the tag with its '#', and a tag must start the text or follow whitespace. For
         * "hi #cat x#dog", only "#cat" matches, at indices 3 to 7.
         */
        private const val REGEX_HASH_TAG_MOVIE = "(?:^|\\s)(#([^\\s]+))[^\\s]?"
        /**
         * The maximum number of description characters put into the share text.
         */
        private const val LENGTH_FOR_SHARE = 80
    }

    @JvmField
    val thumbnailModel = bgModel { }
    @JvmField
    val descriptionModel = bgModel { }
    @JvmField
    val tagModel = bgModel { }

    /**
     * Retry from the error UI is forwarded to observers of retryEvent.
     */
    override fun onClickRetryButton() {
        retryEvent.value = Unit
    }

    @JvmField
    var isRecording = false

    enum class Mode : Parcelable {
        Publish,
        Edit;

        override fun describeContents(): Int = 0
        override fun writeToParcel(
            parcel: Parcel,
            parcelableWriteFlags: Int
        ) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Mode> {
            override fun createFromParcel(parcel: Parcel): Mode {
                // valueOf throws IllegalArgumentException for an empty or unknown name.
                return valueOf(parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<Mode?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JvmField
    var selectedMedia: MediaStoreService.MediaObject? = null
    @JvmField
    val thumbnail = MutableLiveData<Bitmap?>(null)
    val pendingBitmap = MutableLiveData<Bitmap?>(null)
    @JvmField
    val description = MutableLiveData<String>("")
    /**
     * Remaining characters, counted in graphemes, so it goes negative once the text is too long.
     * For example, 310 graphemes give -10.
     */
    @JvmField
    val descriptionLength = MediatorLiveData<Int>().also { result ->
        result.addSource(description) { text ->
            result.value = 300 - text.orEmpty().graphemeLength()
        }
    }
    /**
     * Used only for the duration logged by SQUARE-kind create logs.
     */
    var mediaDuration: Long = 0

    /**
     * The one source of upload state. publishable, as a LiveData, gets a value only while it is
     * observed and is null before that, so the checks of "!= false" treat an unobserved state as
     * not publishable.
     */
    val isUploading = MutableStateFlow(false)
    @JvmField
    val publishable = isUploading.asLiveData()
    val uploadState = isUploading.asStateFlow()
    /**
     * True only while descriptionLength is negative, which means the limit is exceeded.
     */
    @JvmField
    val descriptionRemaining = MediatorLiveData<Boolean>().also { result ->
        result.addSource(descriptionLength) { result.value = it < 0 }
    }

    @JvmField
    var movieId: String? = null
    @JvmField
    var event: SimpleEvent? = null
    @JvmField
    val visibility = MutableLiveData(Visibility.PUBLIC)
    @JvmField
    val eventSource = MediatorLiveData<SimpleEvent?>()
    @JvmField
    val selectedEventLive = MutableLiveData<List<SimpleEvent>?>()

    @JvmField
    val isSubmitting = MutableLiveData(false)

    @JvmField
    var shareEnabled: Boolean = true

    val shareEvent = MutableLiveData<Unit>()
    @JvmField
    val validationPassed = MutableLiveData<Unit>()

    @JvmField
    val openPreview = MutableLiveData<Unit>()
    @JvmField
    val openEdit = MutableLiveData<Unit>()
    @JvmField
    val retryRequest = MutableLiveData<Unit>()
    @JvmField
    val retryEvent = MutableLiveData<Unit>()
    @JvmField
    val finishEvent = MutableLiveData<Unit>()
    @JvmField
    val showError = MutableLiveData<Unit>()
    @JvmField
    val showConfirm = MutableLiveData<Unit>()
    @JvmField
    val showLoading = MutableLiveData<Unit>()
    val hideKeyboard = MutableLiveData<Unit>()
    val showToast = MutableLiveData<Unit>()
    @JvmField
    val titleError = MutableLiveData<MovieEvent?>()
    @JvmField
    val openSettings = MutableLiveData<String>()

    @JvmField
    val publishingFlag = MutableLiveData(false)
    @JvmField
    val savingFlag = MutableLiveData(false)
    val thumbnailFlag = MutableLiveData(false)
    @JvmField
    val descriptionFlag = MutableLiveData(false)
    /**
     * True when either the thumbnail or the description flag is true. Each source reads the
     * other's current value, so an update from either one recomputes the result.
     */
    @JvmField
    val combinedFlag = MediatorLiveData<Boolean>().also { result ->
        result.addSource(thumbnailFlag) { result.value = it == true || descriptionFlag.value == true }
        result.addSource(descriptionFlag) { result.value = thumbnailFlag.value == true || it == true }
    }

    @JvmField
    val cancelEvent = MutableLiveData<Movie?>()

    /**
     * Gives a null thumbnail when no media is selected. Otherwise it picks the video or image
     * MINI_KIND thumbnail by the media's id.
     */
    open fun loadThumbnail(activity: RenewMoviePublishActivity) {
        thumbnail.value = selectedMedia?.run {
            if (isVideo) {
                MediaStore.Video.Thumbnails.getThumbnail(
                    activity.contentResolver,
                    id.toLong(),
                    MediaStore.Video.Thumbnails.MINI_KIND,
                    null
                )
            } else {
                MediaStore.Images.Thumbnails.getThumbnail(
                    activity.contentResolver,
                    id.toLong(),
                    MediaStore.Images.Thumbnails.MINI_KIND,
                    null
                )
            }
        }
    }

    /**
     * Runs after every edit. It rebuilds the hashtag styling from scratch by removing the old tag
     * spans and then styling each current match.
     */
    @UiThread
    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) return
        val hashtagPattern : Pattern = Pattern.compile(REGEX_HASH_TAG_MOVIE)
        val hashtagMatcher : Matcher = hashtagPattern.matcher(s)
        // Spans from earlier passes are cleared so only the current tags stay styled.
        for (span in s.getSpans(0, s.length, UnderlineSpan::class.java)) {
            // Underlines with the SPAN_COMPOSING flag belong to the keyboard's composing text and
            // are kept.
            if ((s.getSpanFlags(span) and Spannable.SPAN_COMPOSING) == 0) s.removeSpan(span)
        }
        for (span in s.getSpans(0, s.length, ForegroundColorSpan::class.java)) {
            // Only blue color spans are removed, since those are the ones this method adds.
            if (span.foregroundColor == Color.BLUE) s.removeSpan(span)
        }
        while (hashtagMatcher.find()) {
            if (hashtagMatcher.groupCount() != 2) continue
            val startIndex = hashtagMatcher.start(1)
            val endIndex = hashtagMatcher.end(1)
            // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after a tag unstyled until the
            // next pass re-matches it.
            s.setSpan(UnderlineSpan(), startIndex , endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            s.setSpan(
                ForegroundColorSpan(Color.BLUE),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    @UiThread
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @UiThread
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * A missing length counts as 300 and passes. Any negative value posts TITLE_LENGTH_OVER
     * through titleError instead of validationPassed.
     */
    fun validateDescription() {
        val length = descriptionLength.value ?: 300
        if (length < 0) {
            titleError.value = MovieEvent(UploadErrorType.TITLE_LENGTH_OVER, null)
        } else {
            validationPassed.value = Unit
        }
    }

    fun logCreateMovie(kind: CreateMovieLog.Kind) {
        // SQUARE logs mediaDuration at a fixed 480×480 size. Every other kind logs the selected
        // media's duration, height and width, or zeros when no media is selected.
        val (duration, height, width) = when (kind) {
            CreateMovieLog.Kind.SQUARE -> Triple(
                mediaDuration.toFloat(),
                480,
                480
            )
            else -> Triple(
                selectedMedia?.duration ?: 0.toFloat(),
                selectedMedia?.height ?: 0,
                selectedMedia?.width ?: 0
            )
        }
        LogSender.send(CreateMovieLog(kind.value, duration, height, width))
    }

    /**
     * Returns false without sharing unless publishable is exactly false and sharing is enabled.
     * Otherwise it opens a chooser whose text is the description plus the movie link, and returns
     * true.
     */
    fun shareMovie(context: Context): Boolean {
        if (publishable.value != false || !shareEnabled) return false
        val shareText = description.value?.run {
            // Texts longer than LENGTH_FOR_SHARE graphemes are cut to their first 80 chars. For
            // example, a 100-grapheme description is cut to its first 80.
            if (graphemeLength() > LENGTH_FOR_SHARE) {
                substring(0 until LENGTH_FOR_SHARE)
            } else this
        }.orEmpty()

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, String.format(
            context.getString(R.string.share_text_for_movie),
            shareText,
            "https://video-share.example/m/${movieId}")
        )
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, null))
        return true
    }

    /**
     * If a movieId already exists, it only signals showError and does not publish again.
     */
    open fun publish(context: Context) {
        if (movieId != null) {
            showError.value = Unit
            return
        }

        publishingFlag.value = true
        // publishingFlag is raised first and cleared again when ifNotNull returns null.
        if (ifNotNull(
                selectedMedia,
                thumbnail.value,
                MovieSettingsAction(
                    context,
                    this
                )
            ) == null) {
            publishingFlag.value = false
        }
    }

    /**
     * Resets the thumbnail flag and the upload state to false. loadAvailableSettingCoroutine
     * awaits this before it checks publishable.
     */
    open suspend fun awaitUploadReset(context: Context) {
        thumbnailFlag.value = false
        isUploading.updateAndGet { false }
    }

    // Written from their callers (in no file of the tree): the members that RenewMoviePublishActivity,
    // RenewMoviePublishBinding and MovieSettingsAction read. The screen's events are this view model's
    // LiveData under the names the activity observes; the ones nothing posts are plain LiveData.
    var defaultEvent: SimpleEvent? = null
    val topUiVisibility = MutableLiveData<Int>()
    val descriptionVisibility = MutableLiveData<Int>()
    @JvmField
    var alreadyPublished = false
    @JvmField
    var isResubmit = false
    @JvmField
    val submitRequest = MutableLiveData<Unit>()

    /** The settings were saved (MoviePublishCallback sets savingFlag). */
    val isCompleted: MutableLiveData<Boolean> get() = savingFlag
    /**
     * These getters return the existing objects. Setting closeEvent is the same as setting
     * finishEvent, and the same holds for each pair below.
     */
    val closeEvent: MutableLiveData<Unit> get() = finishEvent
    val errorMessageEvent: MutableLiveData<String> get() = openSettings
    val publishErrorEvent: MutableLiveData<MovieEvent?> get() = titleError
    /** Saved, not while recording (MoviePublishCallback.onSuccess). */
    val completedEvent: MutableLiveData<Unit> get() = showConfirm
    /** The description passed validateDescription: publish (an existing movie only signals showError). */
    val broadcastStartEvent: MutableLiveData<Unit> get() = validationPassed
    /** The movie is on the server (showError): its settings are saved. */
    val cacheHashEvent: MutableLiveData<Unit> get() = showError
    val liveCreatedEvent = MutableLiveData<Unit>()
    val reservationCreatedEvent = MutableLiveData<Unit>()
    val uploadCompletedEvent = MutableLiveData<Unit>()
    val publishFinishedEvent = MutableLiveData<Unit>()
    val liveDeletedEvent = MutableLiveData<Unit>()
    val mixIdEvent = MutableLiveData<Unit>()
    val descriptionChangedEvent = MutableLiveData<Unit>()

    /**
     * Loads the thumbnail and then registers this object as the title field's watcher, so
     * afterTextChanged styles hashtags from then on.
     */
    fun attach(activity: RenewMoviePublishActivity) {
        loadThumbnail(activity)
        activity.binding.titleEditText.addTextChangedListener(this)
    }

    /**
     * Reached through broadcastStartEvent, which is validationPassed, so publishing starts only
     * after validateDescription passes.
     */
    fun onBroadcastStart(activity: RenewMoviePublishActivity, value: Unit) {
        publish(activity)
    }

    /**
     * Reached through cacheHashEvent, which is showError, so it follows publish finding an
     * existing movieId and then applies the settings of that movie and its visibility.
     */
    fun onCacheHashReceived(activity: RenewMoviePublishActivity, value: Unit) {
        ifNotNull(movieId, visibility.value, MovieSettingsAction(this, activity))
    }

    /**
     * Launched in viewModelScope, so the request coroutine is cancelled when the view model is
     * cleared.
     */
    fun onRetry(activity: RenewMoviePublishActivity, value: Unit) {
        viewModelScope.launch { loadAvailableSettingCoroutine(activity) }
    }

    fun onPublishError(activity: RenewMoviePublishActivity, error: MovieEvent?) {
        // A refused save ends as NETWORK_FAILED after MoviePublishCallback put the server's message in openSettings.
        val refusal = openSettings.value?.takeIf { error?.first == UploadErrorType.NETWORK_FAILED && it.isNotEmpty() }
        // A string carried in the event wins, then the refusal message, then the generic network
        // error.
        showErrorToast(activity, error?.second as? String ?: refusal ?: activity.getString(R.string.error_network))
    }

    // Nothing in the tree posts these events; their handlers' bodies are in no file of the tree.
    fun onLiveCreated(activity: RenewMoviePublishActivity, value: Unit) = Unit
    fun onReservationCreated(activity: RenewMoviePublishActivity, value: Unit) = Unit
    fun onUploadCompleted(activity: RenewMoviePublishActivity, value: Unit) = Unit
    fun onPublishFinished(activity: RenewMoviePublishActivity, value: Unit) = Unit
    /** The movie was deleted (the delete's answer, ApiResponseCallback kind 14): the screen ends, telling its opener (the player) the movie is gone. */
    fun onLiveDeleted(activity: RenewMoviePublishActivity, value: Unit) {
        // RESULT_OK with keyMovieDeleted set to true tells the opener that the movie is gone
        // before this screen closes.
        activity.setResult(android.app.Activity.RESULT_OK, Intent().putExtra("keyMovieDeleted", true))
        activity.finish()
    }
    fun onMixIdReceived(activity: RenewMoviePublishActivity, value: Unit) = Unit
    fun onDescriptionChanged(activity: RenewMoviePublishActivity, value: Unit) = Unit
}
