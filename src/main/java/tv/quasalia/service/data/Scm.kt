package tv.quasalia.service.data

import unnamed.l56

@l56(generateAdapter = true)
data class Scm(val url: String)
