/*
 * Declares an abstract database type that exposes its two data access objects through abstract
 * getters.
 */
package tv.quasalia.database

import unnamed.NoticeDao as AdRequestGateway
import unnamed.DataSource2
import unnamed.HistoryDao as DelegatingHolder

abstract class QuasaliaDatabase : DataSource2() {
    abstract fun getEventDao(): AdRequestGateway
    abstract fun getUserDao(): DelegatingHolder
}
