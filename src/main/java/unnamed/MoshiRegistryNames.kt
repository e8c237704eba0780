package unnamed

import com.squareup.moshi.Moshi

/** The Moshi built from [builder] (Moshi's own constructor is not public). */
fun AdapterRegistry(builder: Moshi.Builder): Moshi = builder.build()

/** Adapter objects (classes with @FromJson/@ToJson methods) as Moshi.Builder.add(Object) takes them. */
object AdapterMethods {
    fun fromAdapterObject(adapter: Any): Any = adapter
}
