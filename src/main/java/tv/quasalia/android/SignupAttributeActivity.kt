/*
 * Collects gender and birth year during signup. The two choices are Compose state indices into
 * lazily built option lists, restored from saved state or else from intent extras.
 * showAttributePicker converts the indices to server values, sends them and suspends until its
 * handler resumes. A next step started with request code 1 that returns RESULT_OK finishes this
 * screen with OK. Coroutines run on a SupervisorJob that onDestroy cancels.
 */
package tv.quasalia.android

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import io.repro.android.Repro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import tv.quasalia.service.log.StartSignUpEditAttributeLog
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.changeNavigationBarColor
import unnamed.ActionHandler
import unnamed.ActivitySignupAttributeBinding
import unnamed.AnalyticsLogger
import unnamed.ApiClient2
import unnamed.AppPreferences
import unnamed.AttributeUpdateHandler
import unnamed.BaseActivity
import unnamed.CallbackAdapter
import unnamed.ComposeViewUtils
import unnamed.GenderOptionsProvider
import unnamed.InsetsControllerUtils
import unnamed.IntHolder
import unnamed.LazyValue
import unnamed.SignupAttributeBindingInflater
import unnamed.SignupAttributeClickListener
import unnamed.StaticValueProvider
import unnamed.WindowUtils

/**
 * アカウント作成: 性別・年齢入力画面
 */
class SignupAttributeActivity : BaseActivity(), CoroutineScope {

    /**
     * Coroutines launched on this activity run on the main thread, and with a SupervisorJob one
     * child's failure does not cancel the others.
     */
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    val binding: ActivitySignupAttributeBinding by ActivityViewBindingProperty(SignupAttributeBindingInflater.INSTANCE)

    /**
     * These are Compose state, so composables that read them recompose when they change.
     */
    var genderIndex by mutableIntStateOf(-1) // 性別の選択インデックス (-1: 未選択)
    var birthYearIndex by mutableIntStateOf(-1) // 生年の選択インデックス (-1: 未選択)

    /**
     * Both option lists are built on first access and then reused; birth year entries may be null.
     */
    private val genderOptionsLazy = LazyValue(GenderOptionsProvider(this, 0))
    private val birthYearOptionsLazy = LazyValue(StaticValueProvider(27))

    @Suppress("UNCHECKED_CAST")
    val genderOptions: List<String>
        get() = genderOptionsLazy.value as List<String>

    @Suppress("UNCHECKED_CAST")
    val birthYearOptions: Array<String?>
        get() = birthYearOptionsLazy.value as Array<String?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android 15 以降のシステムバー設定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowUtils.setLightStatusBar(window)
            window.decorView.windowInsetsController?.let {
                InsetsControllerUtils.clearLightNavigationBar(it)
            }
            changeNavigationBarColor(Color.BLACK)
        }

        ComposeViewUtils.applyStrategy(binding.genderInputLayout, 2)

        binding.backButton.setOnClickListener(SignupAttributeClickListener(this, 0))
        binding.continueRegistrationButton.setOnClickListener(SignupAttributeClickListener(this, 1))

        val inputContent = ActionHandler(this, 8)
        binding.gameSelectionInputLayout.setContent {
            inputContent.invoke(currentComposer, 0)
        }

        // 保存状態があれば復元し、なければ Intent の初期値から選択位置を決める
        genderIndex = if (savedInstanceState != null) {
            savedInstanceState.getInt("gender_index")
        } else {
            // Maps the intent's gender code to a list position: code 1 selects index 0, code 2
            // selects index 1, and code 0 selects index 2. Any other code leaves nothing selected.
            when (intent.getIntExtra("initial_gender", -1)) {
                0 -> 2
                1 -> 0
                2 -> 1
                else -> -1
            }
        }

        birthYearIndex = if (savedInstanceState != null) {
            savedInstanceState.getInt("birth_year_index")
        } else {
            val years = birthYearOptions
            // The year is matched as text, so a missing extra (-1) or a year not in the list gives
            // -1.
            years.indexOf(intent.getIntExtra("initial_birth_year", -1).toString())
        }

        // getOrNull turns -1 or an out-of-range index into an empty field instead of an exception;
        // a found year gets a string resource appended.
        binding.attributeEditText.text = genderOptions.getOrNull(genderIndex) ?: ""
        val birthYear = birthYearOptions.getOrNull(birthYearIndex)
        val birthYearText = if (birthYear != null) {
            birthYear + getString(2131953402)
        } else {
            null
        }
        binding.attributeSelectText.text = birthYearText ?: ""

        // A restored attributes bundle is republished as a RESULT_CANCELED result, so the caller
        // still receives those extras if this screen ends without success.
        val saved = savedInstanceState?.getBundle("saved_attributes")
        savedAttributes = saved
        if (saved != null) {
            setResult(Activity.RESULT_CANCELED, Intent().putExtras(saved))
        }

        // 表示回数が1のときに画面表示イベントを送信する
        val currentCount = AppPreferences.getInstance(this).getCountSendSignupEvent()
        // Raising the counter to 2 keeps later passes from sending the event again; any count
        // other than 1 skips it.
        if (currentCount == 1) {
            AnalyticsLogger.send(StartSignUpEditAttributeLog())
            Repro.track("【画面】アカウント登録Step2（性別と年齢）", emptyMap())
            AppPreferences.getInstance(this).setCountSendSignupEvent(currentCount + 1)
        }

        // 途中から再開する場合は次の画面へ進む
        if (savedInstanceState == null && intent.getBooleanExtra("resume_at_step3", false)) {
            // This runs only on a fresh start, so recreation does not relaunch the next step.
            // Request code 1 is the one onActivityResult handles.
            startActivityForResult(Intent(this, SignupVLiveModeSelectActivity::class.java), 1)
        }
    }

    var savedAttributes: Bundle? = null

    /**
     * Suspends until the continuation given to AttributeUpdateHandler is resumed; cancelling the
     * calling coroutine ends the wait. The indices are read once at the start, and the same
     * IntHolder objects go to CallbackAdapter, so it sees the values that were sent.
     */
    suspend fun showAttributePicker() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val selectedGender = genderIndex
            val selectedBirthYear = birthYearIndex
            val genderLabels = genderOptions.toTypedArray()
            val birthYears = birthYearOptions

            val handler = AttributeUpdateHandler(continuation, this, selectedGender, selectedBirthYear)

            val genderValue = IntHolder()
            genderValue.value = -1
            val birthYearValue = IntHolder()
            birthYearValue.value = -1

            // Gender is translated by label text, not by position: the label at the index is
            // compared with three string resources, and a label that matches none sends -1.
            if (selectedGender >= 0) {
                genderValue.value = when (genderLabels[selectedGender]) {
                    getString(2131953484) -> 1
                    getString(2131953485) -> 2
                    getString(2131953486) -> 0
                    else -> -1
                }
            }

            if (selectedBirthYear >= 0) {
                // A null year entry sends -1; otherwise the year text is parsed to an Int.
                birthYearValue.value = (birthYears[selectedBirthYear] ?: "-1").toInt()
            }

            ApiClient2(this).updateAttributes(
                genderValue.value,
                birthYearValue.value,
                true,
                CallbackAdapter(1, genderValue, birthYearValue, handler)
            )
        }
    }

    /**
     * 性別と生年の両方が選択済みかを判定する
     */
    fun isAttributesValid(): Boolean {
        // Both indices must fall inside their lists. With 3 gender options, for example, index 3
        // or -1 returns false before the year is checked.
        val size = genderOptions.size
        val gender = genderIndex
        if (gender < 0 || gender >= size) {
            return false
        }

        val length = birthYearOptions.size
        val birthYear = birthYearIndex
        return birthYear >= 0 && birthYear < length
    }

    /**
     * 次の画面の完了結果を受け取る
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes success up and closes this screen with no transition animation; any other request
        // code or result leaves the screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * These keys match the ones read back in onCreate, and the attributes bundle is written only
     * when present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("gender_index", genderIndex)
        outState.putInt("birth_year_index", birthYearIndex)
        savedAttributes?.let { outState.putBundle("saved_attributes", it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel(null)
    }

    companion object
}
