/*
 * Binds settings-screen preferences to LiveData values that mirror them. The base class asks each
 * subclass to attach a change or click listener, then observes itself on the activity, so every
 * posted value is pushed back into the widget through updatePreference. Most subclasses handle a
 * user change the same way: show a spinner, send the new setting to the server through a fresh
 * LiveDataApi, then post the new value on success or the previous one on failure. Two store the
 * setting only in local preferences, and the rest react to clicks by starting an activity or
 * clearing caches on a background thread.
 */
package tv.quasalia.android

import android.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import kotlin.concurrent.thread
import org.json.JSONObject
import tv.quasalia.service.ApiSession
import tv.quasalia.service.LiveDataApi
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.util.FileUtils
import tv.quasalia.util.TwitterAuthHelper
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.observeOn

/**
 * T is the mirrored value and P is the concrete preference widget. Construction registers the
 * listener and the observer in one step, so a subclass needs no setup call of its own.
 */
sealed class PreferenceLiveData<T, out P : Preference>(val activity: FragmentActivity, val preference: P) : MutableLiveData<T>(), LifecycleObserver {

    /**
     * This is the only path from a posted LiveData value back into the widget, so each subclass
     * decides in updatePreference how a value, including null, is shown.
     */
    private val observer = Observer<T> { value ->
        updatePreference(value)
    }

    init {
        // This runs from the base-class init, before any subclass property initializer.
        // Implementations may use activity and preference here, but must not read their own fields
        // such as the lazy defaultName.
        attachListener()
        // No value has been set yet, so observing dispatches nothing during construction. Later
        // values reach the observer only while the activity is at least STARTED.
        observeLifecycle(activity)
    }

    private fun observeLifecycle(owner: LifecycleOwner) {
        observe(owner, this.observer)
        // Registering this instance as a lifecycle observer is what makes the annotated
        // removeObserver below run on ON_DESTROY.
        owner.lifecycle.addObserver(this)
    }

    /**
     * The lifecycle calls this through the annotation when the activity is destroyed, and it
     * detaches the value observer added in observeLifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun removeObserver() {
        removeObserver(observer)
    }

    /**
     * Called once from the base init to hook the widget's change or click listener. Only activity
     * and preference are usable here.
     */
    abstract fun attachListener()

    /**
     * Receives every value dispatched to the observer and renders it into the widget. Value may be
     * null, either before a value is set or when null is posted.
     */
    abstract fun updatePreference(value: T?)

    //
    // 実装
    //

    class Region(activity: FragmentActivity, preference: ListPreference) : PreferenceLiveData<String, ListPreference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            // The stored region is upper-cased to match the list's entry values. For example, "jp"
            // selects the entry whose value is "JP". If no entry matches, findIndexOfValue gives
            // -1 and the current selection is left alone.
            val defaultRegion = ApiSession.getRegion(activity).toUpperCase()
            val defaultIndex = preference.findIndexOfValue(defaultRegion)
            if (defaultIndex >= 0) preference.setValueIndex(defaultIndex)
            // Returning true lets the ListPreference commit the new choice at once, before the
            // server answers. The server's outcome reaches the widget only through postValue and
            // updatePreference, which set the summary.
            preference.setOnPreferenceChangeListener { _, newValue ->
                val newRegion = newValue as String
                if (newRegion.isNotEmpty() && newRegion == this.value) {
                    // do nothing
                }
                // The current LiveData value is passed as the rollback value for the failure path.
                saveValue(this.value, newRegion)
                true
            }
        }

        // The spinner stays up until one of the two handlers runs. postValue hands the chosen
        // value to the main thread, where the observer renders it.
        fun saveValue(oldValue: String?, newValue: String?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            // Each save builds its own LiveDataApi, and both handlers are attached before the
            // request is started.
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                // On failure the previous region is posted back, so the summary shows the old
                // region again.
                postValue(oldValue)
            }
            // A null region is sent as an empty string.
            api.startWithLoad(activity) { it.setRegion(newValue ?: "", api.callback) }
        }

        override fun updatePreference(value: String?) {
            // For example, "jp" is shown as "JP", and null leaves the summary empty.
            preference.summary = value?.toUpperCase() ?: ""
        }
    }

    /**
     * Mirrors the server-side push setting for the "live" key, using a two-state switch.
     */
    class PushLiveStart(activity: FragmentActivity, preference: TwoStatePreference) : PreferenceLiveData<Boolean, TwoStatePreference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val isCheck = newValue as Boolean
                // A switch can only flip, so the old value is the negation of the new one. Turning
                // it on gives old false and new true. If the server then fails, false is posted
                // and the switch is unchecked again.
                saveValue(!isCheck, isCheck)
                // Returning true lets the switch flip immediately. A failed save flips it back
                // through postValue(oldValue).
                true
            }
        }

        fun saveValue(oldValue: Boolean?, newValue: Boolean?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                postValue(oldValue)
            }
            // A null new value is treated as false.
            api.startWithLoad(activity) { it.setPushNotification("live", newValue ?: false, api.callback) }
        }

        override fun updatePreference(value: Boolean?) {
            // Null is rendered as unchecked.
            preference.isChecked = value ?: false
        }
    }

    /**
     * Same toggle-and-save flow as PushLiveStart, sent under the "timeline" key.
     */
    class PushMoviePublish(activity: FragmentActivity, preference: TwoStatePreference) : PreferenceLiveData<Boolean, TwoStatePreference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val isCheck = newValue as Boolean
                saveValue(!isCheck, isCheck)
                true
            }
        }

        fun saveValue(oldValue: Boolean?, newValue: Boolean?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                postValue(oldValue)
            }
            api.startWithLoad(activity) { it.setPushNotification("timeline", newValue ?: false, api.callback) }
        }

        override fun updatePreference(value: Boolean?) {
            preference.isChecked = value ?: false
        }
    }

    /**
     * Same toggle-and-save flow, sent under the "like" key.
     */
    class PushMovieLike(activity: FragmentActivity, preference: TwoStatePreference) : PreferenceLiveData<Boolean, TwoStatePreference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val isCheck = newValue as Boolean
                saveValue(!isCheck, isCheck)
                true
            }
        }

        fun saveValue(oldValue: Boolean?, newValue: Boolean?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                postValue(oldValue)
            }
            api.startWithLoad(activity) { it.setPushNotification("like", newValue ?: false, api.callback) }
        }

        override fun updatePreference(value: Boolean?) {
            preference.isChecked = value ?: false
        }
    }

    /**
     * Same toggle-and-save flow, sent under the "comment" key.
     */
    class PushMovieComment(activity: FragmentActivity, preference: TwoStatePreference) : PreferenceLiveData<Boolean, TwoStatePreference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val isCheck = newValue as Boolean
                saveValue(!isCheck, isCheck)
                true
            }
        }

        fun saveValue(oldValue: Boolean?, newValue: Boolean?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                postValue(oldValue)
            }
            api.startWithLoad(activity) { it.setPushNotification("comment", newValue ?: false, api.callback) }
        }

        override fun updatePreference(value: Boolean?) {
            preference.isChecked = value ?: false
        }
    }

    /**
     * Same toggle-and-save flow, but the request goes through setLiveMessageEnter with the "enter"
     * key.
     */
    class LiveMessageEnter(activity: FragmentActivity, preference: TwoStatePreference) : PreferenceLiveData<Boolean, TwoStatePreference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val isCheck = newValue as Boolean
                saveValue(!isCheck, isCheck)
                true
            }
        }

        fun saveValue(oldValue: Boolean?, newValue: Boolean?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                postValue(oldValue)
            }
            api.startWithLoad(activity) { it.setLiveMessageEnter("enter", newValue ?: false, api.callback) }
        }

        override fun updatePreference(value: Boolean?) {
            preference.isChecked = value ?: false
        }
    }

    /**
     * The value is null while no account is linked. Otherwise it holds the linked account's id and
     * user name.
     */
    class TwitterName(activity: FragmentActivity, preference: Preference) : PreferenceLiveData<TwitterName.Data?, Preference>(activity, preference) {

        companion object {}

        /**
         * The lazy delegate reads the resource only on first use, which happens after construction
         * has finished.
         */
        private val defaultName by lazy { activity.getString(R.string.pref_link_twitter_summary) }

        data class Data(val id: Long? = null, val name: String?) {
            /**
             * Builds the mirrored value straight from a successful authorization session.
             */
            constructor(session: TwitterSession) : this(session.id, session.userName)
        }

        override fun attachListener() {
            preference.setOnPreferenceClickListener {
                // With no linked account, a click goes straight to authorization. With one linked,
                // a dialog offers to relink or to unlink.
                if (value == null) {
                    startAuthorize()
                } else {
                    val helper = AlertDialog.Builder(activity)
                    // Item index 0 starts authorization again, replacing the current link. Any
                    // other index unlinks the account.
                    helper.setItems(arrayOf(activity.getString(R.string.link_twitter_add), activity.getString(R.string.link_twitter_remove))) { _, which ->
                        if (which == 0) {
                            startAuthorize()
                        } else {
                            unlinkAccount()
                        }
                    }
                    helper.show()
                }
                return@setOnPreferenceClickListener true
            }
        }

        private fun startAuthorize() {
            // On success the session becomes the new value, and the current value is kept for
            // rollback. On failure only a toast is shown and the LiveData value is unchanged.
            TwitterAuthHelper.startAuthorize(activity, object : Callback<TwitterSession>() {
                override fun success(result: Result<TwitterSession>) {
                    saveName(this@TwitterName.value, Data(result.data))
                }

                override fun failure(e: TwitterException?) {
                    // When the exception or its message is null, the literal "error" is shown.
                    ViewUtils.showErrorToast(activity, e?.message ?: "error")
                }
            })
        }

        private fun unlinkAccount() {
            // A null new value selects the clearing branch of saveName.
            saveName(this@TwitterName.value, null)
        }

        fun saveName(oldValue: Data?, newValue: Data?) {
            // A null new value clears the server link with clearAccount. Any other value is sent
            // with setTwitterAccount. Both branches post oldValue back on failure.
            if (newValue == null) {
                val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
                val api = LiveDataApi<JSONObject>(activity, cache = true)
                api.successData.observeOn(activity) {
                    // Success
                    ViewUtils.dismissSpinner(spinner)
                    ViewUtils.showSuccessToast(activity, R.string.updated)
                    // Success posts null, so the summary falls back to defaultName.
                    postValue(null)
                }
                api.errorData.observeOn(activity) {
                    // Failed
                    ViewUtils.dismissSpinner(spinner)
                    ViewUtils.showErrorToast(activity, R.string.network_failed)
                    postValue(oldValue)
                }
                api.startWithLoad(activity) { it.clearAccount("twitter", api.callback) }
            } else {
                // サーバにも設定を保存
                val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
                // The server request needs the id, so a value without one sends no request.
                val id = newValue.id ?: return
                val api = LiveDataApi<JSONObject>(activity, cache = true)
                api.successData.observeOn(activity) {
                    // Success
                    ViewUtils.dismissSpinner(spinner)
                    ViewUtils.showSuccessToast(activity, R.string.updated)
                    postValue(newValue)
                }
                api.errorData.observeOn(activity) {
                    // Failed
                    ViewUtils.dismissSpinner(spinner)
                    ViewUtils.showErrorToast(activity, R.string.network_failed)
                    postValue(oldValue)
                }
                api.startWithLoad(activity) { it.setTwitterAccount("twitter", id, newValue.name, api.callback) }
            }
        }

        override fun updatePreference(value: Data?) {
            // A null value, a null name or an empty name shows defaultName. For example, Data(name
            // = "") shows the default summary.
            preference.summary = value?.name?.takeIf { it.isNotEmpty() } ?: defaultName
        }
    }

    /**
     * The value is null when no name is stored. Entered text is checked and then saved to the
     * server under the "youtube" key.
     */
    class YouTubeName(activity: FragmentActivity, preference: EditTextPreference) : PreferenceLiveData<YouTubeName.Data?, EditTextPreference>(activity, preference) {

        companion object {}

        data class Data(val name: String?)

        private val defaultName by lazy { activity.getString(R.string.pref_link_youtube_summary) }

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val name = (newValue as? String)?.takeIf { it.isNotEmpty() }
                val newData = name?.let { Data(it) }
                when {
                    newData != null && newData.name != null
                            && newData.name.contains("://")
                            && Uri.parse(newData.name).host?.contains("youtube.com") != true -> {
                        ViewUtils.showErrorToast(activity, R.string.pref_link_youtube_alert)
                        // Returning false keeps the old text in the EditTextPreference, and no
                        // request is sent.
                        false
                    }
                    else -> {
                        saveValue(value, newData)
                        true
                    }
                }
            }
        }

        fun saveValue(oldValue: Data?, newValue: Data?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                postValue(oldValue)
            }
            // Null or cleared input is sent as an empty string.
            api.startWithLoad(activity) { it.setSnsName("youtube", newValue?.name ?: "", api.callback) }
        }

        override fun updatePreference(value: Data?) {
            // An empty or missing name shows the default summary resource.
            preference.summary = value?.name?.takeIf { it.isNotEmpty() } ?: defaultName
        }
    }

    class InstagramName(activity: FragmentActivity, preference: EditTextPreference) : PreferenceLiveData<InstagramName.Data?, EditTextPreference>(activity, preference) {

        companion object {}

        data class Data(val name: String?)

        private val defaultName by lazy { activity.getString(R.string.pref_link_instagram_summary) }

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val name = (newValue as? String)?.takeIf { it.isNotEmpty() }
                val newData = name?.let { Data(it) }
                when {
                    // URL-like input must have a host containing instagram.com. Plain handles
                    // without "://" pass unchecked.
                    newData != null && newData.name != null
                            && newData.name.contains("://")
                            && Uri.parse(newData.name).host?.contains("instagram.com") != true -> {
                        ViewUtils.showErrorToast(activity, R.string.pref_link_instagram_alert)
                        false
                    }
                    else -> {
                        saveValue(value, newData)
                        true
                    }
                }
            }
        }

        fun saveValue(oldValue: Data?, newValue: Data?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                postValue(oldValue)
            }
            // Saved under the "instagram" key, with null sent as an empty string.
            api.startWithLoad(activity) { it.setSnsName("instagram", newValue?.name ?: "", api.callback) }
        }

        override fun updatePreference(value: Data?) {
            preference.summary = value?.name?.takeIf { it.isNotEmpty() } ?: defaultName
        }
    }

    /**
     * Same toggle-and-save flow, sent through setFanBoardAccessible with the "accessible" key.
     */
    class FanBoard(activity: FragmentActivity, preference: TwoStatePreference) : PreferenceLiveData<Boolean, TwoStatePreference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val isAccessible = newValue as Boolean
                saveValue(!isAccessible, isAccessible)
                true
            }
        }

        fun saveValue(oldValue: Boolean?, newValue: Boolean?) {
            // サーバにも設定を保存
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.login_connecting))
            val api = LiveDataApi<JSONObject>(activity, cache = true)
            api.successData.observeOn(activity) {
                // Success
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showSuccessToast(activity, R.string.updated)
                postValue(newValue)
            }
            api.errorData.observeOn(activity) {
                // Failed
                ViewUtils.dismissSpinner(spinner)
                ViewUtils.showErrorToast(activity, R.string.network_failed)
                postValue(oldValue)
            }
            // A null new value is treated as false.
            api.startWithLoad(activity) { it.setFanBoardAccessible("accessible", newValue ?: false, api.callback) }
        }

        override fun updatePreference(value: Boolean?) {
            preference.isChecked = value ?: false
        }
    }

    /**
     * Stored only in local preferences, so there is no spinner, no request and no rollback.
     */
    class OmitGiftConfirm(activity: FragmentActivity, preference: TwoStatePreference) : PreferenceLiveData<Boolean, TwoStatePreference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val isOmitConfirm = newValue as Boolean
                saveValue(!isOmitConfirm, isOmitConfirm)
                return@setOnPreferenceChangeListener true
            }
        }

        /**
         * The local write here has no failure path, so oldValue is never used.
         */
        fun saveValue(@Suppress("UNUSED_PARAMETER") oldValue: Boolean?, newValue: Boolean?) {
            // sharedPreferenceに保存
            QuasaliaPreferences.get(activity).setOmitGiftConfirm(newValue ?: false)
            // Success
            ViewUtils.showSuccessToast(activity, R.string.updated)
            // Posting keeps the LiveData value in step with the switch the user just flipped.
            postValue(newValue)
        }

        override fun updatePreference(value: Boolean?) {
            preference.isChecked = value ?: false
        }
    }

    /**
     * A click-only preference. The Void? type means the value can only ever be null, so there is
     * nothing to render.
     */
    class CancelFanclub(activity: FragmentActivity, preference: Preference) : PreferenceLiveData<Void?, Preference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceClickListener {
                // Returning true marks the click as handled after the subscription screen is
                // started.
                activity.startActivity(FanclubSubscribedActivity.createIntent(activity))
                return@setOnPreferenceClickListener true
            }
        }

        /**
         * There is no state to show, so the value is ignored.
         */
        override fun updatePreference(value: Void?) {
            // do nothing
        }
    }

    /**
     * Same local-only flow as OmitGiftConfirm, written through the pushFirebaseEvent property.
     */
    class PushFirebaseEvent(activity: FragmentActivity, preference: TwoStatePreference) : PreferenceLiveData<Boolean, TwoStatePreference>(activity, preference) {

        override fun attachListener() {
            preference.setOnPreferenceChangeListener { _, newValue ->
                val allow = newValue as Boolean
                saveValue(!allow, allow)
                true
            }
        }

        fun saveValue(@Suppress("UNUSED_PARAMETER") oldValue: Boolean?, newValue: Boolean?) {
            // sharedPreferenceに保存
            QuasaliaPreferences.get(activity).pushFirebaseEvent = newValue ?: false
            // Success
            ViewUtils.showSuccessToast(activity, R.string.updated)
            postValue(newValue)
        }

        override fun updatePreference(value: Boolean?) {
            preference.isChecked = value ?: false
        }
    }

    /**
     * A click-only preference that deletes all caches and reports how much was removed.
     */
    class DeleteCache(activity: FragmentActivity, preference: Preference) : PreferenceLiveData<Void?, Preference>(activity, preference) {

        companion object {}

        override fun attachListener() {
            preference.setOnPreferenceClickListener {
                performDelete()
                true
            }
        }

        /**
         * A failed deletion shows an error toast. A successful one with zero files shows the
         * empty-cache toast, and otherwise a dialog shows the freed size.
         */
        private fun showDeleteResult(result: FileUtils.DeleteResult) {
            if (result.success) {
                when (result.fileCount) {
                    0L -> ViewUtils.showSuccessToast(activity, R.string.message_cache_empty)
                    else -> {
                        val dialog = android.app.AlertDialog.Builder(activity)
                        dialog.setTitle(R.string.confirmation)
                        // fileSize is divided by 1024 * 1024 to give megabytes. For example,
                        // 5242880 bytes shows as 5.0.
                        dialog.setMessage(activity.getString(R.string.message_cache_deleted, result.fileSize.toFloat() / (1024 * 1024)))
                        // A null listener makes the OK button simply close the dialog.
                        dialog.setPositiveButton("OK", null)
                        dialog.show()
                    }
                }
            } else {
                ViewUtils.showErrorToast(activity, R.string.error)
            }
        }

        private fun performDelete() {
            // The spinner stays up while the worker thread runs, and it is closed on the UI thread
            // afterwards.
            val spinner = ViewUtils.showSpinner(activity, activity.getString(R.string.deleting), false)
            // Delete on a background thread, then report on the UI thread while the screen is still resumed
            thread {
                // Deletion runs on the worker thread, so the main thread stays free while files
                // are removed.
                val result = FileUtils.deleteAllCaches(activity)
                activity.runOnUiThread {
                    // The spinner is dismissed before the state check, so it goes away even when
                    // the result is not shown.
                    ViewUtils.dismissSpinner(spinner)
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        showDeleteResult(result)
                    }
                }
            }
        }

        override fun updatePreference(value: Void?) {
            TODO("not implemented")
        }
    }
}
