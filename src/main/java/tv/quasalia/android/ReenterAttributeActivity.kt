/*
 * Shows a screen that asks the user to pick a gender and a birth year again, and sends both to
 * AttributeRepository.update. The companion's start uses shouldRequireAttributes, which reads
 * remote config and a stored version per user, to decide whether to launch the screen at all;
 * createIntent passes the raw values as extras. onCreate turns the gender extra into an index into
 * genderOptions and the year into an index into yearOptions. The two dialogs change those indices,
 * and submit validates them before the update. Back presses are ignored, so within this code the
 * screen closes itself only after a successful update.
 */
package tv.quasalia.android

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import unnamed.LogSender

import unnamed.ApiError as ApiError2
import api.AttributeRepository
import unnamed.AuthTokenStore as Session

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import unnamed.ActivityReenterAttributeBinding

import unnamed.ErrorLogger

import tv.quasalia.App
import tv.quasalia.service.log.FinishAttributeRequiringLog
import tv.quasalia.service.log.StartAttributeRequiringLog
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.ActivityStarter

import java.util.Calendar

class ReenterAttributeActivity : BaseActivity() {

    /**
     * Stands for whatever launches the screen; start hands it the intent through launch.
     */
    interface ResultListener : ActivityStarter

    /**
     * Holds a position in genderOptions after onCreate, or -1 while none is chosen; -1 also leaves
     * no item checked in the dialog.
     */
    private var gender: Int = -1
    /**
     * Holds a position in yearOptions, or -1 while no year is chosen; validateAttributes rejects
     * -1.
     */
    private var birthYearIndex: Int = -1
    private lateinit var binding : ActivityReenterAttributeBinding
    /**
     * Lazy so that getString runs on first use, once the activity has its resources.
     */
    private val genderOptions: Array<String> by lazy { createGenderOptions(this) }
    private val yearOptions: Array<String> by lazy { createYearOptions() }

    private fun onGenderClicked(v: View) {
        showGenderDialog()
    }

    private fun onBirthYearClicked(v: View) {
        showYearDialog()
    }

    private fun onSubmitClicked(v: View) {
        submit()
    }

    private fun submit() {
        this.validateAttributes(gender, birthYearIndex)?.let { errorMessage ->
            showErrorToast(this, errorMessage)
        } ?: run {
            // The progress indicator is hidden in both the success and the error callback.
            showProgress()
            AttributeRepository.update(this, genderOptions, gender, yearOptions, birthYearIndex, object : AttributeRepository.Callback {
                override fun onSuccess() {
                    hideProgress()
                    LogSender.send(FinishAttributeRequiringLog())
                    this@ReenterAttributeActivity.finish()
                }

                override fun onError(error: ApiError2) {
                    hideProgress()
                    showErrorToast(this@ReenterAttributeActivity, R.string.error_attribute_update_failed)
                    ErrorLogger.log(error, null)
                }
            })
        }
    }

    private fun showYearDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
            .setTitle(R.string.birth_year_dialog_title)
        val suffix = resources.getString(R.string.year_suffix)
                // The suffix is added only for display, while birthYearIndex keeps the position,
                // so the checked item is still right when the dialog is reopened.
                dialogBuilder.setSingleChoiceItems(
            yearOptions.map { it + suffix }.toTypedArray(),
            birthYearIndex
        ) { dialog, index ->
            binding.birthYearText.text = yearOptions.getOrNull(index)?.let { it + suffix } ?: ""
            birthYearIndex = index
            dialog.dismiss()
        }
                dialogBuilder.show()
    }

    private fun showGenderDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.gender_dialog_title)
                // gender is stored as the tapped position, the same index space that onCreate
                // converts the extra into.
                dialog.setSingleChoiceItems(genderOptions, gender) { dialog, index ->
            dialog.dismiss()
            binding.genderText.text = genderOptions.getOrNull(index) ?: ""
            gender = index
        }
                dialog.show()
    }

    // Returns the message to show when an attribute has not been chosen yet, or null when both are set.
    private fun validateAttributes(gender: Int, birthYear: Int): String? {
        if (gender < 0) {
            return getString(R.string.error_gender_required)
        }
        if (birthYear < 0) {
            return getString(R.string.error_birth_year_required)
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the raw value from createIntent, not yet an index; it is -1 when the extra is
        // absent.
        gender = intent.getIntExtra(KEY_GENDER, -1)
        // The label and birthYearIndex are filled from this extra when the year is one of
        // yearOptions; otherwise birthYearIndex stays -1 until a year is picked in the dialog.
        var birthYear = intent.getIntExtra(KEY_BIRTH_YEAR, -1)
        binding = DataBindingUtil.setContentView<ActivityReenterAttributeBinding>(this, R.layout.activity_reenter_attribute).apply {
            genderSelector.setOnClickListener(this@ReenterAttributeActivity::onGenderClicked)
            birthYearSelector.setOnClickListener(this@ReenterAttributeActivity::onBirthYearClicked)
            submitButton.setOnClickListener(this@ReenterAttributeActivity::onSubmitClicked)
        }.also {
            val mapper = AttributeRepository
            // A negative result from toGenderIndex leaves the label empty and, below, leaves
            // gender negative, so validation still asks for a gender.
            if (mapper.toGenderIndex(gender) >= 0) {
                it.genderText.text = genderOptions[mapper.toGenderIndex(gender)]
            }
            if (birthYear >= 0) {
                it.birthYearText.text = birthYear.toString()
                // indexOf gives -1 when the year is not among the 101 listed years, so the label
                // shows the year but submit still demands a pick.
                birthYearIndex = yearOptions.indexOf(birthYear.toString())
            }
            // The extra is a server gender code; from here on gender is a position in
            // genderOptions, as the dialog and submit use it.
            gender = mapper.toGenderIndex(gender)
        }

        LogSender.send(StartAttributeRequiringLog())

    }

    override fun onBackPressed() {
        // do nothing
    }

    companion object {
        private fun createGenderOptions(activity: ReenterAttributeActivity): Array<String> {
            return listOf(
                activity.getString(R.string.gender_male),
                activity.getString(R.string.gender_female),
                activity.getString(R.string.gender_other)
            ).toTypedArray()
        }

        // The current year and the 100 years before it, newest first.
        private fun createYearOptions(): Array<String> {
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // With current year N, index 0 holds N and index 100 holds N-100, for 101 entries in
            // all.
            return (0..100).map { (currentYear - it).toString() }.toTypedArray()
        }

        private const val KEY_GENDER = "gender"
        private const val KEY_BIRTH_YEAR = "birth_year"

        /**
         * The extras hold the values as given; onCreate does the mapping to indices.
         */
        fun createIntent(ctx: Context, gender: Int, birthYear: Int): Intent {
            return Intent(ctx, ReenterAttributeActivity::class.java).apply {
                putExtra(KEY_GENDER, gender)
                putExtra(KEY_BIRTH_YEAR, birthYear)
            }
        }

        fun start(act: FragmentActivity, gender: Int, birthYear: Int, listener: ResultListener) {
            if(shouldRequireAttributes(act, gender, birthYear)) {
                listener.launch(act, createIntent(act, gender, birthYear))
            }
        }

        // Asks at most once per user and remote-config version, and only while an attribute is missing.
        private fun shouldRequireAttributes(
            activity: FragmentActivity,
            gender: Int,
            birthYear: Int
        ): Boolean {
            // When both are set nothing is missing, and remote config is not read at all.
            if (gender >= 0 && birthYear >= 0) {
                return false
            }

            FirebaseRemoteConfig.getInstance().also {
                if (it.getBoolean("attributes_required")) {
                    val requiredVersion = it.getLong(
                        "attributes_requiring_version"
                    )
                    // With no session or no current user this ends in false, since the stored
                    // version is kept per user id.
                    Session.from(activity)?.let { sess ->
                        sess.currentUser?.let { usr ->
                            val userId = usr.id
                            App.preferences.let { store ->
                                when {
                                    // Example: stored 2 and remote 3 returns true and stores 3, so
                                    // a second call with remote 3 returns false; a remote version
                                    // of 0 never triggers. The store is written before the launch,
                                    // so the prompt counts as shown even if the screen is never
                                    // completed.
                                    store.getAttributesRequiringVersion(userId) < requiredVersion && requiredVersion != 0L -> {
                                        store.setAttributesRequiringVersion(userId, requiredVersion)
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false
        }
    }
}
