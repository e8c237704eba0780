/*
 * A TextView that wraps the standard onDraw, so any exception it throws is sent to Firebase
 * Crashlytics instead of propagating.
 */
package tv.quasalia.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("AppCompatCustomView")
class CustomWidgetTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            // Drawing failures are reported instead of crashing the app.
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            // The drawn text is recorded as a separate exception first, so the report holds what
            // was on screen next to the original error.
            firebaseCrashlytics.recordException(Exception("TextView on Draw failed with text: " + text))
            firebaseCrashlytics.recordException(e)
        }
    }
}
