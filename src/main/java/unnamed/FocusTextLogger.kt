package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * フォーカスが変化した EditText の入力値を検知
 */
class FocusTextLogger(activity: Activity) : ViewTreeObserver.OnGlobalFocusChangeListener {

    /**
     * handler: メインスレッドにトラッキング送信処理を行わせるために利用
     */
    val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * This holds the trimmed, lower-cased texts already handled and is never cleared here, so each
     * distinct value is sent at most once per logger.
     */
    val prevTextValues: MutableSet<String> = LinkedHashSet()
    /**
     * A weak reference is used so the logger does not keep the activity alive.
     */
    val mActivityRef: WeakReference<Activity> = WeakReference(activity)
    val isComputing = AtomicBoolean(false)

    /**
     * Checks run on the main thread: directly if already on it, otherwise posted to the
     * main-looper handler.
     */
    fun checkView(view: View) {
        // Once CrashGuard has recorded this object, every entry point returns early.
        if (CrashGuard.crashingObjects.contains(this)) return
        try {
            val task = DispatchRunnable6(view, this, 9)

            if (CrashGuard.crashingObjects.contains(this)) return
            try {
                if (Thread.currentThread() == Looper.getMainLooper().thread) {
                    task.run()
                } else {
                    mHandler.post(task)
                }
            } catch (err: Throwable) {
                CrashGuard.report(this, err)
            }
        } catch (err: Throwable) {
            CrashGuard.report(this, err)
        }
    }

    /**
     * EditText の入力値をタグごとの条件で判定して送信
     *
     * @param view EditText の View
     */
    fun logEditTextEvent(view: View) {
        val processedValues = prevTextValues
        if (CrashGuard.crashingObjects.contains(this)) return
        try {
            // The view is cast to EditText, so any other view throws here and is reported through
            // CrashGuard.
            var textValue = (view as EditText).text.toString()
            textValue = textValue.trim().lowercase(Locale.getDefault())

            /* 文字列が空の場合、すでに処理した文字列の場合は処理に進まない */
            if (textValue.isEmpty() || processedValues.contains(textValue)) {
                return
            }
            // Texts over 100 characters are rejected before being recorded, so they are rechecked
            // on every focus change.
            if (textValue.length > 100) return

            /* 送信対象とするタグと値のマップを用意 */
            processedValues.add(textValue)
            val trackingTags = HashMap<String, String>()
            val editTextTypes = DialogShape.currentViewTexts(view)
            var inputTags: ArrayList<String>? = null

            // The loop iterates over a copy of the cached tags.
            for (trackingTag in HashSet(ModelCache.all())) {
                var trackingValue = textValue
                /* r2 タグは数字とドット以外を除去 */
                if ("r2" == trackingTag.key()) {
                    // For example, "+81 3.5" becomes "813.5".
                    trackingValue = Pattern.compile("[^\\d.]").matcher(trackingValue).replaceAll("")
                }
                /* タグごとに設定されている正規表現にマッチするかを判定 */
                val regex: String? = if (!CrashGuard.crashingObjects.contains(trackingTag)) {
                    try {
                        trackingTag.regex
                    } catch (err: Throwable) {
                        CrashGuard.report(trackingTag, err)
                        null
                    }
                } else {
                    null
                }
                // An empty regex accepts any value; otherwise matches() requires the whole value
                // to match, not just a part of it.
                if (regex!!.isNotEmpty()) {
                    val regexToMatch: String? = if (!CrashGuard.crashingObjects.contains(trackingTag)) {
                        try {
                            trackingTag.regex
                        } catch (err: Throwable) {
                            CrashGuard.report(trackingTag, err)
                            null
                        }
                    } else {
                        null
                    }
                    var regexMatched = false
                    // A compile or match error is reported against DialogShape, and regexMatched
                    // stays false, so the tag is skipped.
                    if (!CrashGuard.crashingObjects.contains(DialogShape::class.java)) {
                        try {
                            val pattern = Pattern.compile(regexToMatch!!)
                            val matcher = pattern.matcher(trackingValue)
                            regexMatched = matcher.matches()
                        } catch (err: Throwable) {
                            CrashGuard.report(DialogShape::class.java, err)
                        }
                    }
                    if (!regexMatched) {
                        continue
                    }
                }
                val tagTokens: ArrayList<String>? = if (!CrashGuard.crashingObjects.contains(trackingTag)) {
                    try {
                        ArrayList(trackingTag.tokens)
                    } catch (err: Throwable) {
                        CrashGuard.report(trackingTag, err)
                        null
                    }
                } else {
                    null
                }
                // The field's own texts are tried first, and surrounding texts are fetched at most
                // once per call, only when a tag needs them.
                if (DialogShape.matchesAny(editTextTypes, tagTokens)) {
                    /* タグ、テキスト値を送信対象リストに追加 */
                    ComposeSlotMarker.putTrackingValue(trackingTag.key(), trackingValue, trackingTags)
                    continue
                }
                if (inputTags == null) {
                    inputTags = DialogShape.surroundingTexts(view)
                }
                val inputTagTokens: ArrayList<String>? = if (!CrashGuard.crashingObjects.contains(trackingTag)) {
                    try {
                        ArrayList(trackingTag.tokens)
                    } catch (err: Throwable) {
                        CrashGuard.report(trackingTag, err)
                        null
                    }
                } else {
                    null
                }
                if (DialogShape.matchesAny(inputTags, inputTagTokens)) {
                    /* タグ、テキスト値を送信対象リストに追加 */
                    ComposeSlotMarker.putTrackingValue(trackingTag.key(), trackingValue, trackingTags)
                }
            }
            // This call is reached even when no tag matched, with an empty map.
            com.facebook.appevents.n.b(trackingTags)
        } catch (err: Throwable) {
            CrashGuard.report(this, err)
        }
    }

    companion object {
        @JvmField
        val observers = HashMap<Any, Any>()
    }

    /**
     * Both the view losing focus and the one gaining it are checked, so text is caught when the
     * user leaves a field.
     */
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (CrashGuard.crashingObjects.contains(this)) return
        try {
            if (oldFocus != null) {
                checkView(oldFocus)
            }
            if (newFocus != null) {
                checkView(newFocus)
            }
        } catch (err: Throwable) {
            CrashGuard.report(this, err)
        }
    }
}
