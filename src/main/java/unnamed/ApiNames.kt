package unnamed

/** The API callback (ResultCallback6) under the name TargetUserCallback implements. */
typealias AccountCallback = ResultCallback6<Any?>
