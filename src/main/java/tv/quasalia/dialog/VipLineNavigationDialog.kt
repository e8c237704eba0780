package tv.quasalia.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import tv.quasalia.android.BaseDialogFragment
import tv.quasalia.android.R

/**
 * Invites a high-level viewer to the VIP LINE account: "Open" opens the account's URL (remote
 * config `lineat_url_vip`), "Don't show again" sets the `omit_vip_line_navigation` preference, after
 * which [getUrl] gives null and no screen shows it again.
 *
 * Still to come: the preference is read and written where AppPreferences keeps it
 * (`omitVipLineNavigation`, same file and key) once AppPreferences is in the build; VipLineNavigator
 * (the coin page's entry) names this dialog as `VipLineDialog`.
 */
class VipLineNavigationDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val url = requireArguments().getString(ARG_URL).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.vip_line_title)
            .setMessage(R.string.vip_line_message)
            .setPositiveButton(R.string.vip_line_open) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .setNegativeButton(R.string.vip_line_omit) { _, _ -> setOmitted(requireContext()) }
            .create()
    }

    companion object {
        private const val ARG_URL = "url"
        private const val PREFERENCES = "quasalia_preferences"
        private const val KEY_OMIT = "omit_vip_line_navigation"

        /** The VIP LINE URL to show, or null when none is set or the viewer asked not to see it. */
        @JvmStatic
        fun getUrl(context: Context): String? {
            val url = FirebaseRemoteConfig.getInstance().getString("lineat_url_vip")
            val omitted = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_OMIT, false)
            return if (url.isEmpty() || omitted) null else url
        }

        /** [getUrl] under the name MypageActivity calls. */
        @JvmStatic
        fun getNavigationMessage(context: Context): String? = getUrl(context)

        @JvmStatic
        fun newInstance(url: String): VipLineNavigationDialog = VipLineNavigationDialog().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }

        private fun setOmitted(context: Context) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(KEY_OMIT, true).apply()
        }
    }
}

/** MypageActivity's name for the same dialog. */
typealias VipLineDialogFragment = VipLineNavigationDialog
