/*
 * Shows a pager with a live and a radio layout, and starts a broadcast in the mode of the current
 * page once its permissions are granted. While no benchmark score is stored, each resume runs a
 * GPU benchmark on a background executor. The stored score later decides the flag passed to
 * LiveStarter. The companion entry point first checks MediaCodecUtils, then sends an API request;
 * on success it gives the caller's listener an intent for this activity, and on error it forwards
 * the failure.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.Logger
import org.json.JSONObject
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.media.filter.GPUBenchmarker
import unnamed.ActivityBroadcastSelectBinding
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import unnamed.PermissionHelper
import tv.quasalia.util.ActivityBindingProperty
import tv.quasalia.util.Display
import tv.quasalia.util.MediaCodecUtils
import tv.quasalia.util.setupStatusBarMovieCreate
import tv.quasalia.widget.IntentResultListener
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

class BroadcastSelectActivity : BaseActivity2() {
    private val binding: ActivityBroadcastSelectBinding by ActivityBindingProperty(R.layout.activity_broadcast_select)
    /**
     * Written on the executor thread and read on the main thread, hence volatile. 0 means not
     * measured, and a failed benchmark also stores 0, so the next resume runs it again.
     */
    @Volatile private var benchmarkScore: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupStatusBarMovieCreate(this)
        // The negative margin, converted from dp to pixels, lets neighbouring pages overlap the
        // current one.
        binding.selectorViewPager.pageMargin = Display.dpToPx(this, -92)
        // Order sets page indices: the live layout is page 0, which requestStartBroadcast maps to
        // LIVE.
        val pagerAdapter = SelectorPagerAdapter().apply {
            addLayout(R.layout.view_live_select)
            addLayout(R.layout.view_radio_select)
        }
        binding.selectorViewPager.adapter = pagerAdapter
    }

    override fun onResume() {
        super.onResume()

        if (benchmarkScore == 0) {
            runBenchmark()
        }
    }

    private fun requestStartBroadcast() {
        // Page 0 gives LIVE; every other page gives RADIO.
        val mode = if (binding.selectorViewPager.currentItem == 0) {
            LiveBroadcaster.MODE.LIVE
        } else {
            LiveBroadcaster.MODE.RADIO
        }

        // LiveStarter runs only inside the grant callback. The flag is true only for scores above
        // 120: 121 gives true, 120 gives false, and an unfinished benchmark (score 0) gives false.
        PermissionHelper.request(this, mode.permissions) {
            LiveStarter.start(this, mode, benchmarkScore > 120)
        }
    }

    private fun runBenchmark() {
        showLoading(R.string.loading)
        // A new executor is made on each call. Shutting it down right after execute still lets the
        // queued task finish, and then its thread ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            val benchmarker = GPUBenchmarker()
            val score = try {
                // get() blocks this worker thread until the benchmark task completes. Interruption
                // or a task failure yields a score of 0.
                benchmarker.startBenchmarkTask(1000).get().toInt()
            } catch (e: InterruptedException) {
                e.printStackTrace()
                0
            } catch (e: ExecutionException) {
                e.printStackTrace()
                0
            }
            benchmarker.release()

            benchmarkScore = score
            Logger.debug("ari_debug, benchmark result %d", score)
            hideLoading()
        }
        executor.shutdown()
    }

    interface UnsupportedDeviceListener : IntentResultListener {
        fun onUnsupportedDevice()
    }

    inner class SelectorPagerAdapter : PagerAdapter() {
        private val layoutIds: MutableList<Int> = arrayListOf()

        /**
         * Returns the list's add result; each call appends one page.
         */
        fun addLayout(layoutId: Int): Boolean {
            return layoutIds.add(layoutId)
        }

        /**
         * Each call inflates a fresh view, and that view is the page key, so isViewFromObject
         * compares identity and destroyItem removes it.
         */
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@BroadcastSelectActivity).inflate(layoutIds[position], collection, false)

            // Every layout added must contain broadcast_start_button, or the !! throws while the
            // page is created.
            view.findViewById<View>(R.id.broadcast_start_button)!!.setOnClickListener {
                requestStartBroadcast()
            }

            collection.addView(view)

            return view
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return layoutIds.size
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }
    }

    companion object {

        fun createIntent(from: Activity): Intent {
            return Intent(from, BroadcastSelectActivity::class.java)
        }

        fun startIfSupported(from: FragmentActivity, listener: UnsupportedDeviceListener) {
            val w = MediaCodecUtils.getSupportedClosestWidth(854, 480)
            // A result of -1 ends the flow with onUnsupportedDevice before any request is sent.
            if (w == -1) {
                listener.onUnsupportedDevice()
                return
            }

            ApiRequest(from).send(StartCheckCallback(from, listener))
        }

        private class StartCheckCallback(
            private val from: FragmentActivity,
            private val listener: UnsupportedDeviceListener
        ) : ApiCallback<Any> {
            override fun onSuccess(result: Any) {
                handleResponse(result as JSONObject)
            }

            /**
             * The response content is not read; any success yields the intent.
             */
            fun handleResponse(json: JSONObject) {
                val intent = BroadcastSelectActivity.createIntent(from)
                listener.onSuccess(from, intent)
            }

            override fun onError(error: ApiError) {
                listener.onFailure(error)
            }
        }
    }
}
