/*
 * Base for the event logs here; Gson writes the name each subclass passes under event_name.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName
import unnamed.Loggable

open class BaseLog(
        @SerializedName("event_name")
        private val name: String
) : Loggable
