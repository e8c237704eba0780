/*
 * Small general helpers: posting an action to a Handler after a delay, a lazy fallback for null,
 * conversion of Int to millisecond or second DelayTime, a polling wait inside a coroutine,
 * null-checked calls with two to four arguments, and conversion of a Boolean to 1 or 0. All three
 * ifNotNull overloads pass their arguments to one private dispatcher, which picks the lambda by
 * argument count.
 */
package tv.quasalia.util

import android.os.Handler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * 渡された処理をこのHandlerで指定時間後に実行する関数を返す
 */
fun Handler.delayedBy(time: DelayTime): (() -> Unit) -> Unit = { action ->
    postDelayed({ action() }, time.ms)
}

/**
 * f runs only when the receiver is null, so a costly default is never computed otherwise.
 */
fun <R : Any> R?.elvis(f: () -> R): R = this ?: f()

val Int.ms: DelayTime
    get() = DelayTime(this.toLong())

/**
 * For example 3.seconds yields DelayTime(3000); the multiplication is done in Long, so no Int
 * value can overflow.
 */
val Int.seconds: DelayTime
    get() = DelayTime(this.toLong() * 1000)

/**
 * コルーチンが有効な間、predicate が true を返すまで待機する
 * predicate の実行から次の実行までの時間を msec で指示する delay のデフォルト値は100mSec
 */
suspend fun CoroutineScope.waitUntil(
    delay: Long = 100,
    predicate: () -> Boolean
) {
    // The predicate is checked before the first delay, so a condition that is already true returns
    // at once; a cancelled scope stops the loop at the next check.
    while (isActive && !predicate()) {
        kotlinx.coroutines.delay(delay)
    }
}

private fun <A, B, C, D, T> ifNotNullInternal(
    count: Int,
    first: A? = null,
    second: B? = null,
    third: C? = null,
    fourth: D? = null,
    func2: ((A, B) -> T)? = null,
    func3: ((A, B, C) -> T)? = null,
    func4: ((A, B, C, D) -> T)? = null
): T? =
    when(count){
        // The arguments are unwrapped in order, and the first null stops the chain with a null
        // result, as does a missing lambda.
        2-> first?.let { n1-> second?.let { n2-> func2?.invoke(n1, n2) } }
        3->first?.let { n1-> second?.let { n2-> third?.let { n3->func3?.invoke(n1, n2, n3) }}}
        4->first?.let { n1-> second?.let { n2-> third?.let { n3->fourth?.let { n4->func4?.invoke(n1, n2, n3,n4)} }}}
        else->
            TODO("Handle Unexpected Value")
    }



/**
 * 2種類の値がどちらもnullでなければ、それらを引数にして別の値を返す関数。
 * @param first 引数1
 * @param second 引数2
 * @param func2 引数を2つ持つ関数
 * @return 戻り値（いずれかがnullならnull）
 */
fun <A, B, T> ifNotNull(first: A?, second: B?, func2: (A, B) -> T): T? = ifNotNullInternal<A, B, Any, Any, T>(2, first, second, func2 = func2)


fun <A, B, C, T> ifNotNull(first: A?, second: B?, third: C?, func3: (A, B, C) -> T): T? = ifNotNullInternal<A, B, C, Any, T>(3, first, second, third, func3 = func3)


fun <A, B, C, D, T> ifNotNull(first: A?, second: B?, third: C?, fourth: D?, func4: (A, B, C, D) -> T): T? = ifNotNullInternal(4, first, second, third, fourth, func4 = func4)


fun Boolean.toFlagInt():Int=if(this)1 else 0
