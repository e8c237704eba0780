package unnamed

import org.json.JSONObject

/*
 * The answers ApiResultCallback resumes its continuation with and no file of the tree holds, written in their
 * plainest form: each holds what the callback hands on. Kind 2 resumes the build's ApiSuccess/ApiFailure (the
 * medal history's answer), kinds 3 and 5 the built DefaultFactory and BooleanDetail on failure.
 */

/** Kind 0: the answer's JSON. */
class LoadSucceeded(@JvmField val json: JSONObject)

/** Kind 0: the request failed. */
object LoadFailed

/** Kind 1: the answer's JSON. */
class FetchSucceeded(@JvmField val json: JSONObject)

/** Kind 1: the request failed. */
object FetchFailed

/** Kind 3: the answer's JSON. */
class ResponseReceived(@JvmField val json: JSONObject)

/** Kind 4: the answer's JSON. */
class RequestCompleted(@JvmField val json: JSONObject)

/** Kind 4: the failed request. */
class RequestFailed(@JvmField val error: ApiError)

/** Kind 5: the post was taken. */
class SubmitSucceeded

/** Kind 6: the post was taken. */
class SendSucceeded

/** Kind 6 (a user report, as ReportSubmitCoroutine reads it): the post failed; [enabled] is whether the server answered with a body. */
class UserReportFailure(@JvmField val enabled: Boolean)
