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
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet
import tv.quasalia.android.R
import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity
import tv.quasalia.service.MediaStoreService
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
import unnamed.Visibility

open class RenewMoviePublishViewModel(val mode: Mode = Mode.Publish) : BaseViewModel(), TextWatcher, ErrorRetryListener {
    companion object {
        /**
         * Group 1 is the tag with its '#' and group 2 is the tag without it. A tag counts only at
         * the start or after whitespace, so "a #cat" matches "#cat" but "a#cat" does not.
         */
        private const val REGEX_HASH_TAG_MOVIE = "(?:^|\\s)(#([^\\s]+))[^\\s]?"
        private const val LENGTH_FOR_SHARE = 80
    }

    val thumbnailModel = bgModel { }
    val descriptionModel = bgModel { }
    val tagModel = bgModel { }

    override fun onClickRetryButton() {
        retryEvent.value = Unit
    }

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
                return valueOf(parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<Mode?> {
                return arrayOfNulls(size)
            }
        }
    }

    var selectedMedia: MediaStoreService.MediaObject? = null
    val thumbnail = MutableLiveData<Bitmap?>(null)
    val pendingBitmap = MutableLiveData<Bitmap?>(null)
    val description = MutableLiveData<String>("")
    /**
     * This holds the remaining characters out of 300, counted in graphemes. For example, 305
     * graphemes gives -5, which validateDescription reports as too long.
     */
    val descriptionLength = MediatorLiveData<Int>().also { result ->
        result.addSource(description) { text ->
            result.value = 300 - text.orEmpty().graphemeLength()
        }
    }
    var mediaDuration: Long = 0

    val isUploading = MutableStateFlow(false)
    /**
     * This is true while uploading. The LiveData has no value until it is observed, and a null
     * value also blocks shareMovie.
     */
    val publishable = isUploading.asLiveData()
    val uploadState = isUploading.asStateFlow()
    val descriptionRemaining = MediatorLiveData<Int>().also { result ->
        result.addSource(descriptionLength) { result.value = it }
    }

    var movieId: String? = null
    var event: SimpleEvent? = null
    val visibility = MutableLiveData(Visibility.PUBLIC)
    val eventSource = MediatorLiveData<SimpleEvent?>()
    val selectedEventLive = MutableLiveData<SimpleEvent?>()

    val isSubmitting = MutableLiveData(false)

    var shareEnabled: Boolean = true

    val shareEvent = MutableLiveData<Unit>()
    val validationPassed = MutableLiveData<Unit>()

    val openPreview = MutableLiveData<Unit>()
    val openEdit = MutableLiveData<Unit>()
    val retryRequest = MutableLiveData<Unit>()
    val retryEvent = MutableLiveData<Unit>()
    val finishEvent = MutableLiveData<Unit>()
    val showError = MutableLiveData<Unit>()
    val showConfirm = MutableLiveData<Unit>()
    val showLoading = MutableLiveData<Unit>()
    val hideKeyboard = MutableLiveData<Unit>()
    val showToast = MutableLiveData<Unit>()
    val titleError = MutableLiveData<MovieEvent?>()
    val openSettings = MutableLiveData<Unit>()

    val publishingFlag = MutableLiveData(false)
    val savingFlag = MutableLiveData(false)
    val thumbnailFlag = MutableLiveData(false)
    val descriptionFlag = MutableLiveData(false)
    /**
     * Each source reads the other's current value, so the result is true while either flag is
     * true.
     */
    val combinedFlag = MediatorLiveData<Boolean>().also { result ->
        result.addSource(thumbnailFlag) { result.value = it == true || descriptionFlag.value == true }
        result.addSource(descriptionFlag) { result.value = thumbnailFlag.value == true || it == true }
    }

    val cancelEvent = MutableLiveData<Unit>()

    open fun loadThumbnail(activity: RenewMoviePublishActivity) {
        // The thumbnail becomes null when no media is selected.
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

    @UiThread
    override fun afterTextChanged(s: Editable?) {
        // Null or empty text gets no styling.
        if (s.isNullOrEmpty()) return
        val hashtagPattern : Pattern = Pattern.compile(REGEX_HASH_TAG_MOVIE)
        val hashtagMatcher : Matcher = hashtagPattern.matcher(s)
        while (hashtagMatcher.find()) {
            if (hashtagMatcher.groupCount() != 2) continue
            val startIndex = hashtagMatcher.start(1)
            val endIndex = hashtagMatcher.end(1)
            // Only group 1 is styled, so the whitespace before the '#' stays plain. Exclusive
            // spans do not grow over text typed at their edges.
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

    fun validateDescription() {
        // A missing value is treated as an empty description and passes.
        val length = descriptionLength.value ?: 300
        if (length < 0) {
            titleError.value = MovieEvent(UploadErrorType.TITLE_LENGTH_OVER, null)
        } else {
            validationPassed.value = Unit
        }
    }

    fun logCreateMovie(kind: CreateMovieLog.Kind) {
        // SQUARE sends the media duration with a fixed 480x480 size. Other kinds send the selected
        // media's aspect ratio, height and width, or zeros when nothing is selected.
        val (duration, height, width) = when (kind) {
            CreateMovieLog.Kind.SQUARE -> Triple(
                mediaDuration.toFloat(),
                480,
                480
            )
            else -> Triple(
                selectedMedia?.aspectRatio ?: 0.toFloat(),
                selectedMedia?.height ?: 0,
                selectedMedia?.width ?: 0
            )
        }
        LogSender.send(CreateMovieLog(kind.value, duration, height, width))
    }

    fun shareMovie(context: Context): Boolean {
        // Sharing needs publishable to be exactly false and shareEnabled to be true.
        if (publishable.value != false || !shareEnabled) return false
        val shareText = description.value?.run {
            // The length check counts graphemes, but the cut keeps the first 80 chars.
            if (graphemeLength() > LENGTH_FOR_SHARE) {
                substring(0 until LENGTH_FOR_SHARE)
            } else this
        }.orEmpty()

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // The arguments are the description first and the link second, matching the placeholder
        // order in the string resource.
        intent.putExtra(Intent.EXTRA_TEXT, String.format(
            context.getString(R.string.share_text_for_movie),
            shareText,
            "https://video-share.example/m/${movieId}")
        )
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, null))
        return true
    }

    open fun publish(context: Context) {
        // An existing movieId shows the error and publishes nothing.
        if (movieId != null) {
            showError.value = Unit
            return
        }

        publishingFlag.value = true
        // publishingFlag is cleared again only when ifNotNull returns null.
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
     * This clears thumbnailFlag and isUploading, so publishable goes back to false.
     */
    open suspend fun awaitUploadReset(context: Context) {
        thumbnailFlag.value = false
        isUploading.updateAndGet { false }
    }
}
