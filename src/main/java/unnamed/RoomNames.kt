// Room names that the shrunk code uses (Room 2.7, see pom.xml).
package unnamed

typealias DataSource2 = androidx.room.RoomDatabase
