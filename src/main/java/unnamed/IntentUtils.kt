package unnamed

import android.content.Intent
import android.view.View
import androidx.core.content.IntentCompat
import androidx.viewbinding.ViewBindings
import java.io.Serializable

/** Lookups of the view bindings and of intent extras under their typed forms (IntentCompat). */
object IntentUtils {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun <T : Any> getParcelableExtra(intent: Intent, name: String, clazz: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, name, clazz)

    @JvmStatic
    fun <T : Any> getParcelableExtraCompat(intent: Intent, name: String, clazz: Class<T>): T? =
        IntentCompat.getParcelableExtra(intent, name, clazz)

    @JvmStatic
    fun <T : Serializable> getSerializableExtra(intent: Intent, name: String, clazz: Class<T>): T? =
        IntentCompat.getSerializableExtra(intent, name, clazz)

    @JvmStatic
    fun <T : Serializable> getSerializableExtraCompat(intent: Intent, name: String, clazz: Class<T>): T? =
        IntentCompat.getSerializableExtra(intent, name, clazz)
}
