package tv.quasalia.util

import android.app.Activity

/**
 * The class of the screen [name] names, for a route (or a screen list) whose screen is not in the
 * build yet (build/left-out.txt): its own class once it compiles; until then Activity's, which no
 * running screen has, so comparing it with the current screen answers "another screen", as the
 * real class would. Routes start such screens by class name (README "Start").
 */
fun screenClass(name: String): Class<*> = try {
    Class.forName(name)
} catch (e: ClassNotFoundException) {
    Activity::class.java
}
