package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.JsonQualifier

/** Marks a Boolean that the server sends as a number (0 false, anything else true). */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class IntBool
