package tv.quasalia.service.log

import unnamed.l7b
import unnamed.Loggable

/**
 * Each subclass fixes its event name here, and it cannot change after construction.
 */
open class BaseLog(
        @l7b("event_name")
        private val name: String
) : Loggable
