/*
 * Shows the viewing-mode selection step of sign-up as Compose content backed by
 * VLiveModeSelectViewModel. It starts a coroutine in the activity's lifecycle scope and registers
 * a launcher for an activity result. When this step is reached, it advances the shared sign-up
 * event counter kept in AppPreferences.
 */
package tv.quasalia.android

import android.os.Bundle

import io.repro.android.Repro

import unnamed.ActivityContent
import unnamed.ActivityFactoryLambda
import unnamed.ActivityOwnerLambda
import unnamed.AppPreferences
import unnamed.BaseActivity
import unnamed.ComposableBlock
import unnamed.IndexedLambda
import unnamed.LazyViewModel
import unnamed.LifecycleSupport
import unnamed.ModeSelectCoroutine
import unnamed.ResultCallbackLambda
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ResultLauncher
import unnamed.TrackingDefaults
import unnamed.UiSupport
import unnamed.VLiveModeSelectViewModel

class SignupVLiveModeSelectActivity : BaseActivity() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * The view model is created lazily from the activity-bound owner and factory lambdas.
     */
    val viewModel: VLiveModeSelectViewModel by LazyViewModel(
        VLiveModeSelectViewModel::class,
        ActivityOwnerLambda(this, 0),
        ActivityFactoryLambda(this, 12),
        ActivityOwnerLambda(this, 1),
    )
    /**
     * Registered as a field, so registration happens before the activity starts.
     */
    val resultLauncher: ResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackLambda(this, 16))

    /////////////////////////////////////////////////////////////////////////////
    // Create Function
    /////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiSupport.launch(LifecycleSupport.scope(this), null, null, ModeSelectCoroutine(this, null, 2), 3)

        ActivityContent.setContent(this, ComposableBlock(IndexedLambda(this, 13), 785019948, true))

        val pc = AppPreferences.factory
        val bh = pc.get(this)
        val step = bh.countSendSignupEvent.get(AppPreferences.properties[22]).toInt()
        // The step-3 event is tracked only when the counter is exactly 2; it is then set to 3 so
        // that later visits skip it, and any other value skips tracking.
        if(step == 2){
            Repro.track( "【画面】アカウント登録Step3（視聴モード選択）", TrackingDefaults.properties )
            pc.get(this).setCountSendSignupEvent( step + 1 )
        }
    }
}
