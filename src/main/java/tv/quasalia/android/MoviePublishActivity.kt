/*
 * Screen for publishing a new upload or editing an existing movie, selected by the "mode" extra.
 * onCreate restores saved state, binds a MoviePublishVModel (reused from the bundle when present),
 * wires the title listeners and click handlers, then loads channels, and in Edit mode the movie,
 * through LiveDataApi with MovieRequestCallback and ChannelListCallback. Submitting checks the
 * title length and channel, may show channel terms, then either queues the upload with
 * MovieUploader or sends an update via MovieUpdateCallback. The helper classes read and write
 * publishModel and originalMovie, so publishModel must be assigned in onCreate before they run.
 */
package tv.quasalia.android

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import androidx.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

import org.json.JSONObject

import unnamed.ActivityMoviePublishBinding
import tv.quasalia.model.MoviePublishVModel
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.BusProvider
import tv.quasalia.service.LiveDataApi
import tv.quasalia.service.MovieUploader
import tv.quasalia.service.data.Channel
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.channelId
import tv.quasalia.service.data.isFanclubProfile
import tv.quasalia.service.data.relMovie
import tv.quasalia.service.data.tag
import tv.quasalia.service.data.thumbNormalUri
import tv.quasalia.service.event.MovieUpdatedEvent
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.Recoverable
import tv.quasalia.util.TwitterUtils
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.delayedBy
import tv.quasalia.util.dp
import tv.quasalia.util.ms
import tv.quasalia.util.observeOn
import tv.quasalia.util.setClickListeners
import tv.quasalia.util.setupStatusBar

/**
 * As a Recoverable, its bundle is the ActivityBundler's, which backs the delegated properties
 * below and is copied out in onSaveInstanceState and back in recoverFrom.
 */
class MoviePublishActivity : BaseActivity2(), Recoverable {
    enum class PublishMode {
        Publish,
        Edit
    }

    private lateinit var binding: ActivityMoviePublishBinding
    internal lateinit var publishModel: MoviePublishVModel

    /**
     * Created on first need by the model listener and kept so onActivityResult can route login
     * results to it.
     */
    private var twitterAuthClient: TwitterAuthClient? = null
    private var facebookCallbackManager: CallbackManager? = null

    override val bundle: Bundle
        get() = bundler.bundle

    private val bundler = ActivityBundler()

    // Stored in the bundle under the property name
    private var recoverableModel: MoviePublishVModel? by RecoverableBundleProperty(this, null, null)

    /**
     * With a null key it is stored under the name "originalMovie"; setMovie sets it and a
     * successful edit updates it in place.
     */
    internal var originalMovie: Movie? by MovieBundleProperty(this, null, null)

    /**
     * Stays -1 in Edit mode; in Publish mode it names the upload whose source file gives the
     * thumbnail and is sent as "file".
     */
    private var publishId: Long = -1

    /**
     * Runs a block one second later; used to delay the reload after a retry is confirmed.
     */
    private val delayedRunner = Handler().delayedBy(
            1000.ms)

    /**
     * Reacts to the share toggles in the model: switching one on starts a login when the service
     * cannot post yet, and a failed login switches it back off; switching off does nothing.
     */
    private val modelListener = object : MoviePublishVModel.PublishListener {
        override fun onTwitterOnChanged(checked: Boolean) {
            if (!checked) return

            // When posting is not yet possible, authorize and make the returned session active; on
            // failure the toggle is reset.
            if (!TwitterUtils.isTweetable()) {
                twitterAuthClient = twitterAuthClient ?: TwitterAuthClient()
                twitterAuthClient?.authorize(this@MoviePublishActivity, object : Callback<TwitterSession>() {
                    override fun success(result: Result<TwitterSession>?) {
                        TwitterCore.getInstance().sessionManager.activeSession = result?.data
                    }

                    override fun failure(exception: TwitterException?) {
                        publishModel.twitterOn = false
                    }
                })
            }
        }

        override fun onFacebookOnChanged(checked: Boolean) {
            if (!checked) return

            val token = AccessToken.getCurrentAccessToken()
            // A live token already holding publish_actions needs no login; a null permission set
            // counts as missing.
            if (token != null && !token.isExpired && token.permissions?.contains("publish_actions") == true) {
                return
            }

            val loginManager = LoginManager.getInstance()
            facebookCallbackManager = facebookCallbackManager ?: CallbackManager.Factory.create()
            // Login results arrive through onActivityResult into this callback manager; success
            // sets facebookOn true, cancel or error set it false.
            loginManager.registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    publishModel.facebookOn = true
                }

                override fun onCancel() {
                    publishModel.facebookOn = false
                }

                override fun onError(error: FacebookException) {
                    publishModel.facebookOn = false
                    Toast.makeText(this@MoviePublishActivity, R.string.error, Toast.LENGTH_SHORT).show()
                }
            })
            loginManager.logInWithPublishPermissions(this@MoviePublishActivity, listOf("publish_actions"))
        }
    }

    companion object {
        /**
         * Request codes for the movie and tag pickers; other codes in onActivityResult go to the
         * social login clients.
         */
        private var channelRequestCode = 1
        private var tagRequestCode = 2
        /**
         * Channel id sent when no channel is selected.
         */
        internal var noChannelId = -999

        /**
         * Edit intents carry the movie id; publish intents carry the upload id under "id".
         */
        fun buildEditIntent(act: Activity, movie: Movie): Intent {
            val intent = Intent(act, MoviePublishActivity::class.java)
            intent.putExtra("mode", PublishMode.Edit)
            intent.putExtra("movie_id", movie.id)
            return intent
        }

        fun buildPublishIntent(act: Activity, id: Long): Intent {
            val intent = Intent(act, MoviePublishActivity::class.java)
            intent.putExtra("mode", PublishMode.Publish)
            intent.putExtra("id", id)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the delegated properties are read, so a model saved before recreation is
        // found at the next lookup.
        recoverFrom(intent, savedInstanceState)

        // An intent without a PublishMode under "mode" cannot be shown, so the activity closes at
        // once.
        if (intent.getSerializableExtra("mode") !is PublishMode) {
            finish()
            return
        }

        val mode = intent.getSerializableExtra("mode") as PublishMode

        val binding = DataBindingUtil.setContentView<ActivityMoviePublishBinding>(this, R.layout.activity_movie_publish)

        // Reuses the recovered model, keeping user input across recreation; the listener is
        // attached anew either way.
        val model = this.recoverableModel ?: MoviePublishVModel(mode)
        model.listener = modelListener
        publishModel = model
        binding.model = model

        // Writing it back stores the model in the bundle, so the next onSaveInstanceState includes
        // it.
        this.recoverableModel = binding.model

        with(binding) {
            with(title) {
                addTextChangedListener(TitleTextWatcher(binding, this@MoviePublishActivity, mode))
                setOnEditorActionListener(EnterKeyListener(binding, this@MoviePublishActivity, mode))
                onFocusChangeListener = FocusHideKeyboardListener(binding, this@MoviePublishActivity, mode)
            }

            // channelLabel clears the linked movie; deleteSections clears the tag with an animated
            // layout change.
            setClickListeners(
                    tags to this@MoviePublishActivity::toggleChannelList,
                    tagSearch to this@MoviePublishActivity::showTagPicker,
                    link to this@MoviePublishActivity::showLinkDescDialog,
                    channelLabel to { applySelectedMovie(null) },
                    deleteSections to {
                        TransitionManager.beginDelayedTransition(binding.channelTabs, AutoTransition())
                        publishModel.tag = null
                    },
                    submit to this@MoviePublishActivity::startPublish
            )

            // Finds the checked button's position; populateChannels adds one button per channel in
            // list order, so that position indexes publishModel.channels. Choosing a channel then
            // collapses the list.
            channels.setOnCheckedChangeListener { group, checkedId ->
                for (idx in 0 until group.childCount) {
                    if (group.getChildAt(idx).id == checkedId) {
                        publishModel.selectedIndex = idx
                        break
                    }
                }

                TransitionManager.beginDelayedTransition(binding.channelTabs)
                publishModel.channelExpanded = false
                binding.channelTabs.requestLayout()
            }

            this@MoviePublishActivity.binding = binding
        }

        // Edit needs a movie_id of 0 or more; -1, the default when absent, shows an error and
        // closes.
        if (mode == PublishMode.Edit) {
            val movieId = intent.getLongExtra("movie_id", -1)
            if (movieId < 0) {
                ViewUtils.showErrorToast(this,
                        R.string.result_failed_load)
                finish()
                return
            }

            loadMovie(movieId)
        } else if (mode == PublishMode.Publish) {
            publishId = intent.getLongExtra("id", -1)
            if (publishId < 0) {
                ViewUtils.showErrorToast(this,
                        R.string.result_failed_load)
                finish()

                return
            }

            // The upload's source file, when present, serves as the preview image.
            val thumb = MovieUploader.sourceFile(publishId)
            if (thumb.exists()) {
                publishModel.movieImageUrl = thumb.toURI().toString()
            }

            // The default id of -1 makes the request load channels only.
            loadMovie()
        }

        setupStatusBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        saveTo(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Picker results apply only on RESULT_OK, so a cancelled pick changes nothing. Other codes
        // go to Twitter when they match its client's code, otherwise to the Facebook manager if
        // one exists.
        when (requestCode) {
            tagRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    publishModel.tag = data?.getStringExtra("tag")
                }
            }

            channelRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    applySelectedMovie(data)
                }
            }

            else -> {
                val client = twitterAuthClient
                if (client != null && requestCode == client.requestCode) {
                    twitterAuthClient?.onActivityResult(requestCode, resultCode, data)
                } else {
                    facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * A negative movieId (Publish) loads channels only; a non-negative one requests that movie for
     * editing. Success goes to ChannelListCallback, and an error hides progress and offers a retry
     * for the same id.
     */
    private fun loadMovie(movieId: Long = -1) {
        val api = LiveDataApi<JSONObject>(this)

        api.successData.observeOn(this, ChannelListCallback(api, this, movieId))
        api.errorData.observeOn(this) {
            hideProgress()
            showRetryDialog(movieId)
        }

        api.startWithLoad(this@MoviePublishActivity, MovieRequestCallback(api, this, movieId))
    }

    internal fun showRetryDialog(movieId: Long) {
        // Example: movieId 42 asks to retry the change, while -1 or 0 asks to retry publishing.
        val resId = when {
            movieId > 0 -> R.string.confirm_retry_change_movie
            else -> R.string.confirm_retry_publish_movie
        }

        val message = getString(resId)

        // Confirming shows the indicator and reloads with the same id after one second.
        showConfirmDialog(message, DialogInterface.OnClickListener { _, _ ->
            startIndicator()
            delayedRunner {
                loadMovie(movieId)
            }
        })
    }

    /**
     * Clearing focus hides the keyboard first. With no channels nothing happens, and in Edit mode
     * the list opens only after setMovie has set channelSelectable.
     */
    private fun toggleChannelList() {
        binding.title.clearFocus()

        if (publishModel.channelCount <= 0) return

        if (publishModel.mode == PublishMode.Publish || publishModel.channelSelectable) {
            populateChannels()

            TransitionManager.beginDelayedTransition(binding.channelTabs)
            publishModel.channelExpanded = !publishModel.channelExpanded
        }
    }

    private fun populateChannels() {
        val channels = binding.channels
        // Buttons are built once, while the group is empty; later calls leave the group unchanged.
        if (channels.childCount == 0) {
            publishModel.channels?.forEach {
                val lp = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT)

                val rb = RadioButton(this)
                rb.text = it.name
                rb.setTextColor(it.color)
                rb.setPadding(0, 10.dp, 0, 10.dp)
                rb.compoundDrawablePadding = 10.dp

                if (Build.VERSION.SDK_INT >= 21) {
                    // Two state sets: the first (negated state_checked) matches unchecked buttons,
                    // the second checked ones, pairing with the fixed unchecked color and the
                    // channel color below.
                    val states = Array(2) { idx ->
                        val id = if (idx == 0) {
                            -android.R.attr.state_checked
                        } else {
                            android.R.attr.state_checked
                        }

                        val result = IntArray(1)
                        result[0] = id

                        result
                    }

                    val colors = intArrayOf(0xFF999999.toInt(), it.color)
                    val list = ColorStateList(states, colors)

                    rb.buttonTintList = list
                }

                channels.addView(rb, lp)
            }

            // Re-checks the stored selection, such as one from a recovered model, when it indexes
            // an existing button; -1 leaves nothing checked.
            if (publishModel.selectedIndex
                    .let { it >= 0 && it < channels.childCount }) {
                val child = channels.getChildAt(publishModel.selectedIndex)

                channels.check(child
                        .id)
            }
        }
    }

    private fun showLinkDescDialog() {
        // Without a linked movie, an explanation is shown first and its button opens the menu.
        if (publishModel.linkedMovie == null) {
            val message = getString(R.string.movie_publish_link_desc)

            showAlert(null, message, DialogInterface.OnClickListener { _, _ ->
                showLinkMenu()
            })
            return
        }

        showLinkMenu()
    }

    private fun showLinkMenu() {
        val builder = AlertDialog.Builder(this)
                .setTitle(R.string.movie_publish_link_title)

        // Both pickers report under channelRequestCode and end in applySelectedMovie. The remove
        // entry appears only while a movie is linked; labels are built from this list in the same
        // order, as ChoiceClickListener relies on.
        val items = mutableListOf(
                R.string.movie_publish_link_my to {
                    startActivityForResult(
                            MoviePickerActivity.buildIntentPublish(this),
                            channelRequestCode)
                },

                R.string.movie_publish_link_like to {
                    startActivityForResult(
                            MoviePickerActivity.buildIntentFavorite(this),
                            channelRequestCode)
                }
        )

        if (publishModel.linkedMovie != null) {
            items.add(R.string.movie_publish_link_remove to { applySelectedMovie(null) })
        }

        val list = items.map { getString(it.first) }
                .toTypedArray()

        builder.setItems(list, ChoiceClickListener(items))
                .show()
    }

    private fun showTagPicker() {
        startActivityForResult(Intent(this, TagSearchActivity::class.java),
                tagRequestCode)
    }

    private fun applySelectedMovie(data: Intent?) {
        TransitionManager.beginDelayedTransition(binding.channelTabs)

        // A null intent, as from the remove actions, clears the link.
        publishModel.linkedMovie = data?.getParcelableExtra<Movie>("movie")
    }

    private fun validateComment(comment: String?): Boolean {
        // A null title counts as length 0 and passes; only a title longer than maxLength shows the
        // limit message and returns false.
        val message = if ((comment?.length ?: 0) > MoviePublishVModel.maxLength)
            getString(R.string.comment_within, MoviePublishVModel.maxLength)
        else null

        if (message != null) {
            showMessageDialog(message)
        }

        return message == null
    }

    private fun startPublish() {
        // Checks run in order: title length, chosen channel, then channel terms; a failing check
        // stops with a dialog.
        if (!validateComment(publishModel.movieTitle)) return

        if (publishModel.selectedIndex < 0) {
            val channelNotice = getString(R.string.movie_publish_channel_notice)

            showMessageDialog(channelNotice)
            return
        }

        // Stops without a message when channels have not loaded.
        val channel = publishModel.channels?.get(publishModel.selectedIndex) ?: return

        // A channel with terms needs the user to accept them in a dialog before dispatching.
        if (channel.terms.isNotEmpty()) {
            showTermsDialog(publishModel.movieTitle, channel)

            return
        }

        dispatchPublish()
    }

    private fun dispatchPublish() {
        if (publishModel.mode == PublishMode.Edit) {
            updateMovie()

            return
        }

        publishNewMovie()
    }

    private fun showTermsDialog(comment: String?, channel: Channel) {
        val template = getString(R.string.movie_publish_term_contest)
        val word = getString(R.string.movie_publish_term_word)

        // The word is inserted into the template and its position located, so only that span opens
        // the terms URL in WebActivity.
        val message = String.format(template, word)

        val start = message.indexOf(word)
        val end = start + word.length

        val spannable = SpannableString(message)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@MoviePublishActivity, WebActivity::class.java)
                intent.putExtra("url", channel.terms)

                startActivity(intent)
            }
        }

        spannable.setSpan(clickableSpan, start, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val padding = 20.dp
        val textView = TextView(this)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.text = spannable
        textView.setPadding(padding, padding, padding, padding)
        textView.movementMethod = LinkMovementMethod.getInstance()

        val builder = AlertDialog.Builder(this)
        builder.setView(textView)
        // OK calls dispatchPublish directly, skipping the checks already passed.
        builder.setPositiveButton(R.string.dialog_confirm_ok, DialogInterface.OnClickListener { _, _ ->
            dispatchPublish()
        })
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    private fun publishNewMovie() {
        // Share flags as bits: bit 0 for Facebook, bit 1 for Twitter; both on gives 3, only
        // Twitter gives 2.
        var actions = 0

        if (publishModel.facebookOn) {
            actions = actions or 1
        }

        if (publishModel.twitterOn) {
            actions = actions or 1.shl(1)
        }

        val channelId = publishModel.selectedChannel?.id ?: noChannelId

        // The upload is handed to MovieUploader's queue; a null title becomes an empty string and
        // a missing channel becomes noChannelId.
        MovieUploader.enqueue(this, mutableMapOf(
                "file" to publishId,
                "title" to (publishModel.movieTitle ?: ""),
                "channel" to channelId,
                "actions" to actions,
                "tag" to publishModel.tag,
                "link" to publishModel.linkedMovie?.secret
        ))

        val message = getString(R.string.movie_publish_reserved)
        // After the user acknowledges, the result is OK and the channel entry page opens, or the
        // screen closes when there is none.
        showAlert(null, message, DialogInterface.OnClickListener { _, _ ->
            setResult(Activity.RESULT_OK)

            openChannelEntry(publishModel.selectedChannel)
        })
    }

    private fun updateMovie() {
        startIndicatorWithMessage(R.string.movie_publish_updating)

        // Example: original "a" and next "a" send null; original "a" and next null send "-";
        // original null and next "b" send "b".
        val originalSecret = originalMovie?.relMovie?.secret
        val nextSecret = publishModel.linkedMovie?.secret

        // "-" tells the server to remove an existing link
        val secret = if (originalSecret == nextSecret) null
        else if (originalSecret != null && nextSecret == null) "-" else nextSecret

        val api = LiveDataApi<JSONObject>(this)

        // On success the original movie is updated in place to match the form and posted on the
        // bus as MovieUpdatedEvent.
        api.successData.observeOn(this) {
            val key = this@MoviePublishActivity.originalMovie

            if (key != null) {
                key.memo = publishModel.movieTitle

                key.channelId = publishModel.selectedChannel?.id ?: noChannelId
                key.tag = publishModel.tag
                key.relMovie = publishModel.linkedMovie

                BusProvider.post(MovieUpdatedEvent(key))
            }

            setResult(Activity.RESULT_OK)

            hideProgress()

            // True when there is no channel, no entry or an empty one: a toast shows and the
            // screen closes after 500 ms; otherwise the entry page opens.
            if (publishModel.selectedChannel?.entry
                    ?.isEmpty() != false) {
                ViewUtils.showNormalToast(this@MoviePublishActivity, R.string.updated, Toast.LENGTH_LONG)

                finishDelayed(500)

                return@observeOn
            }

            openChannelEntry(publishModel.selectedChannel)
        }

        api.errorData.observeOn(this) {
            hideProgress()

            // An error without a payload only hides progress.
            val error = it?.error ?: return@observeOn

            // Example: 403 gives the forbidden message, 404 the bad-request message, 500 or any
            // code outside 400..499 the network message.
            val message = when {
                error.code == 403 -> getString(R.string.failed_movie_publish_forbidden)
                error.code !in 400..499 -> getString(R.string.network_failed)
                else -> getString(R.string.failed_movie_publish_bad)
            }

            ViewUtils.showErrorToast(this@MoviePublishActivity,
                    message)
        }

        api.startWithLoad(this@MoviePublishActivity, MovieUpdateCallback(api, this, secret))
    }

    internal fun setMovie(movie: Movie) {
        // Returns at once after channelSelectable is set, so only the first movie loaded fills the
        // form; later calls change nothing.
        if (publishModel.channelSelectable) return

        this.originalMovie = movie

        publishModel.movieImageUrl = movie.thumbNormalUri.toString()
        publishModel.movieTitle = movie.memo
        publishModel.tag = movie.tag

        // -1 when channels are missing or none has the movie's channel id, leaving no channel
        // selected.
        val ind = publishModel.channels?.indexOfFirst {
            it.id == movie.channelId
        } ?: -1

        publishModel.selectedIndex = ind

        publishModel.linkedMovie = movie.relMovie
        publishModel.channelSelectable = true

        // Always true when publishing; in Edit mode true only for a movie that is not a fanclub
        // profile and whose visibility is not 9.
        publishModel.publishing =
                publishModel.mode == PublishMode.Publish ||
                        (!movie.isFanclubProfile && movie.visibility != 9)
    }

    private fun openChannelEntry(channel: Channel?) {
        // With no channel or an empty entry the activity just finishes.
        val entry = channel?.entry?.takeIf { it.isNotEmpty() } ?: return finish()

        startActivity(WebActivity.createIntent(this, ApiRequest.getEventPath(entry)))

        finish()
    }

    /**
     * Delegates restoring and saving to the bundler, which holds the delegated properties' values.
     */
    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle) {
        bundler.saveTo(bundle)
    }
}
