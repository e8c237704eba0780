package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * An AppCompatActivity with no more than the library's behaviour (entry and update screens).
 */
open class CompatActivityBase : AppCompatActivity()
