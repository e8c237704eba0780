/*
 * Common shape of login event bonuses, with a shared helper that parses a JSON array into a list
 * of any implementing type.
 */
package tv.quasalia.service.data.eventbonus

import org.json.JSONArray

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi

interface LoginEventBonus {
    val eventTitle: String
    val bonus: Float

    companion object {
        /**
         * The reified T lets T::class.java pick the adapter. A null array returns an empty list.
         * Otherwise each element is turned to text and parsed on its own, and parse errors are not
         * caught here.
         */
        inline fun <reified T: LoginEventBonus> fromJsonArray(jsonArray: JSONArray?) : ArrayList<T>{
            if(jsonArray == null) return arrayListOf()
            val builder = Moshi.Builder()
            builder.add(KotlinJsonAdapterFactory())
            val parser = builder.build()

            return parser
                    .adapter(T::class.java)
                    .run {
                        val list = ArrayList<T>()
                        for(i in 0 until jsonArray.length()){
                            list.add(fromJson(jsonArray.get(i).toString())!!)
                        }
                        list
                    }
        }
    }
}
