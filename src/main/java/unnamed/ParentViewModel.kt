package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The base of the view models that need the application (the home tab's).
 */
open class ParentViewModel(application: Application) : AndroidViewModel(application)
