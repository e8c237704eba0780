package tv.quasalia.android

suspend fun MovieEmitCoroutine(b: HomeViewModel) {
        // Unit carries no data; collectors react to the emission itself.
        b.eventFlow.emit(Unit)
}
