package tv.quasalia.database

import unnamed.AdRequestGateway
import unnamed.DataSource2
import unnamed.DelegatingHolder

/**
 * Concrete subclasses supply both DAOs, one for events and one for users.
 */
abstract class QuasaliaDatabase : DataSource2() {
    abstract fun getEventDao(): AdRequestGateway
    abstract fun getUserDao(): DelegatingHolder
}
