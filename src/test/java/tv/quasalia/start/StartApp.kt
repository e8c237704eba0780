package tv.quasalia.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tv.quasalia.stub.keystore.AndroidKeyStoreStandIn
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.visibleTexts
import tv.quasalia.stub.server.StandInServer
import unnamed.ApiServer

/**
 * The start command (README): the app starts in Robolectric from its manifest (App is created from
 * it), the server stand-in starts on a free loopback port and the app's server setting points at
 * it, the launcher activity is launched, each screen that it hands on to is followed, and the
 * screen that stays is printed (its visible texts) and saved as target/start-screen.png.
 * Run: build/run.sh -o -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = startServer()
        try {
            val screen = startApp()
            println("Screen: ${screen.javaClass.name}")
            visibleTexts(screen.window.decorView).forEach { println("  $it") }
            val file = File("target/start-screen.png")
            savePng(screen.window.decorView, file)
            println("Saved: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }

    companion object {
        /** Starts the server stand-in and chooses it in the app's server setting (as ApiSettingActivity stores it). */
        fun startServer(): StandInServer {
            AndroidKeyStoreStandIn.install()
            // Robolectric creates a manifest's providers only when they are first resolved, so the
            // Facebook SDK's FacebookInitProvider does not run at start: its setup (from the
            // manifest's meta-data) is done here. SocialLoginActivity's screens need it.
            @Suppress("DEPRECATION")
            com.facebook.FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
            // Firebase likewise (FirebaseInitProvider): the hub registers for push and reads Remote Config at start.
            startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
            val server = StandInServer().start(0)
            RuntimeEnvironment.getApplication().getSharedPreferences("quasalia_preferences", Context.MODE_PRIVATE).edit()
                .putInt("debug_host_idx", ApiServer.LOCAL.ordinal).commit()
            return server
        }

        /** Launches the launcher activity and follows the activities it starts; returns the one that stays. */
        fun startApp(maxHops: Int = 5): Activity {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("The manifest declares no MAIN/LAUNCHER activity")
            var activity: Activity = launch(intent)
            repeat(maxHops) {
                // Lets the screen's delayed hand-offs run (the hub sends a user without a login
                // on after at most six seconds).
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
                val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
                if (next?.component == null) return activity
                // A screen started by class name that is not compiled yet (README "Start"): the
                // start stays on the screen that started it and names the other.
                if (!inBuild(next.component!!.className)) {
                    println("Next: ${next.component!!.className} (not in the build yet, build/left-out.txt)")
                    return activity
                }
                intent = next
                activity = launch(intent)
            }
            return activity
        }

        private fun inBuild(name: String) = try {
            Class.forName(name)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        private fun launch(intent: Intent): Activity {
            val name = intent.component?.className ?: error("No activity for $intent")
            val cls = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                error("$name is not in the build yet (build/left-out.txt)")
            }
            val controller = Robolectric.buildActivity(cls, intent).create().start().postCreate(null).resume()
            shadowOf(Looper.getMainLooper()).idle()
            // A splash that hands on and finishes is never drawn: its keep-on-screen condition holds
            // the first frame back until it is gone (drawing it would wait for ever).
            if (!controller.get().isFinishing) controller.visible().topActivityResumed(true)
            return controller.get()
        }

        fun savePng(view: View, file: File) {
            val width = view.width.takeIf { it > 0 } ?: 1080
            val height = view.height.takeIf { it > 0 } ?: 1920
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            view.draw(canvas)
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
