/*
 * Combines several flows into a stream of latest-value snapshots. One coroutine per flow forwards
 * each value, tagged with its index, into a shared channel. The calling coroutine drains that
 * channel, keeps the newest value per index, and calls transform once every index holds a value.
 * The last collector to finish closes the channel, which ends the receive loop.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * すべての [flows] が少なくとも1回値を流した後、各Flowの最新の値を使ってtransformを呼び出す
 *
 * @param flows 空の場合は何もしない
 * @param resultsSupplier nullを返した場合は最新の値の配列をそのまま、そうでない場合は返された配列に最新の値をコピーしてtransformに渡す
 * @param transform すべてのFlowが値を流した後、値を受け取るたびに呼び出されるFunction
 * @param collector transformのレシーバ
 */
suspend fun CoroutineScope.combineFlows(
    flows: Array<Flow<Any?>>,
    resultsSupplier: () -> Array<Any?>?,
    transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    collector: FlowCollector<Any?>
) {
    val n = flows.size
    if (n == 0) return

    val arguments = arrayOfNulls<Any?>(n)
    arguments.fill(FlowSymbols.UNINITIALIZED)
    val receivedEpochs = ByteArray(n)
    val counter = AtomicInteger(n)
    // The channel holds at most n values, so a collector's send suspends while n values are queued
    // and not yet drained.
    val channel = Channel<IndexedValue<Any?>>(n)

    for (i in flows.indices) {
        launch {
            try {
                flows[i].collect { channel.send(IndexedValue(i, it)) }
            } finally {
                // すべてのFlowが終了したらチャンネルを閉じる
                if (counter.decrementAndGet() == 0) {
                    channel.close()
                }
            }
        }
    }

    var remaining = n
    // updated starts at 1 while every receivedEpochs entry starts at 0, so no flow counts as
    // already seen in the first round.
    var updated = 1.toByte()

    while (true) {
        // Queued values are taken as one batch until a flow repeats within it. For example, with
        // a1, a2 and b1 queued for two flows, a2 overwrites a1 and ends the batch without a call;
        // then b1 fills the last slot and transform gets [a2, b1].
        var element = channel.receiveCatching().getOrNull() ?: break

        // 同じFlowの値が同じ回に再び届くまで、受信済みの値をまとめて取り込む
        while (true) {
            val i = element.index
            val previous = arguments[i]
            arguments[i] = element.value
            if (previous === FlowSymbols.UNINITIALIZED) {
                remaining--
            }
            if (receivedEpochs[i] == updated) break
            receivedEpochs[i] = updated
            element = channel.tryReceive().getOrNull() ?: break
        }

        if (remaining == 0) {
            val results = resultsSupplier()
            if (results == null) {
                // This same array is overwritten in later rounds, so transform must not keep it.
                collector.transform(arguments)
            } else {
                arguments.copyInto(results)
                collector.transform(results)
            }
        }

        updated++
    }
}
