/*
 * Turns the platform TopicsManager callback API into a suspend call. getTopics delegates to
 * requestTopics, which builds a request, suspends until the outcome receiver resumes the
 * continuation, and then maps the response. buildRequest and convertResponse are open, so
 * subclasses can change either end.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsClient(val topicsManager: TopicsManager) {

    open suspend fun getTopics(query: TopicsQuery): TopicsResult {
        return Companion.requestTopics(this, query)
    }

    companion object {
        @JvmStatic
        suspend fun requestTopics(client: TopicsClient, query: TopicsQuery): TopicsResult {
            val request = client.buildRequest(query)
            // The platform call is made on InlineExecutor kind 2, and the receiver resumes cont
            // with the response or its error.
            val result = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
                val receiver = ContinuationOutcomeReceiver(cont)
                val executor = InlineExecutor(2)
                client.topicsManager.getTopics(request, executor, receiver)
            }
            return client.convertResponse(result)
        }
    }

    open fun buildRequest(query: TopicsQuery): GetTopicsRequest {
        val request: GetTopicsRequest =
            TopicsRequestCompat.configure(TopicsRequestCompat.newBuilder()).build()
        return request
    }

    open fun convertResponse(response: GetTopicsResponse): TopicsResult {
        val values = response.topics
        // Each topic keeps its taxonomy version, model version and id in that order. The second
        // list in the result is always empty here.
        val topicList = values.map {
            TopicEntry(it.taxonomyVersion, it.modelVersion, it.topicId)
        }
        return TopicsResult(topicList, emptyList())
    }
}
