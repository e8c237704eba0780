/*
 * Routes the outcome of a JSON request to whoever waits for it, with the numeric kind choosing one
 * branch in onSuccess and the matching branch in onError. Most kinds read a Moshi JsonAdapter from
 * payload, parse the JSONObject's text, and resume the CancellableContinuation2 held in target
 * with the parsed value or a failure wrapper. A few kinds instead update an ArchiveViewModel, a
 * ValueHolder4, a LiveProfileDialogFragment or an SnsSignupHelper. Both callbacks cast target and
 * payload by kind, so kind, target and payload must be chosen together at construction, or the
 * casts throw ClassCastException.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import tv.quasalia.service.data.HomeArchive
import tv.quasalia.service.data.ItemSet
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveEnter
import tv.quasalia.service.data.LiveEnterErrorResponse
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveMetaInfo
import tv.quasalia.service.data.LiveTeam
import tv.quasalia.service.data.User
import tv.quasalia.service.data.UserScheduledLoginBonusClaimResponse
import tv.quasalia.service.data.VerifyLiveEnterErrorResponse
import tv.quasalia.service.data.VipRank
import tv.quasalia.service.data.WebToken
import tv.quasalia.service.data.fanclub.createDefaultFanclub
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.mission.UserCurrentMission
import tv.quasalia.service.data.myPage.MyPage
import tv.quasalia.service.data.myPage.UserPage
import tv.quasalia.service.data.sms.SmsInfoResponse
import tv.quasalia.service.data.streamerrank.SkipCardUsageStatus
import tv.quasalia.service.data.vlivemode.VLiveModeResponse
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.ServerClock
import tv.quasalia.util.dismissSafely
import tv.quasalia.util.optBooleanInt
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Implements both ResultCallback6 callbacks; all three fields are set once in a constructor and
 * never reassigned, so one instance serves one request of one kind.
 */
class ResultCallback9 : ResultCallback6<Any?> {
    /**
     * Kinds 0 through 24 each have a case in both callbacks; any other value falls through to the
     * branch that starts the LoginResultIntent activity.
     */
    val kind: Int
    /**
     * Per-kind helper: usually an object whose adapter is read through a property such as store,
     * adapter, wrapper or rateLimiter, but for some kinds a JsonAdapter, NotificationParams,
     * BooleanFlag or LoginResultIntent.
     */
    val payload: Any?
    val target: Any?

    constructor(kind: Int, target: CancellableContinuation2, payload: Any?) {
        // This constructor fixes target's static type as a continuation, for the kinds that resume
        // a coroutine.
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * Takes arguments in a different order and accepts any target, as needed by the kinds that act
     * on a view model, holder, dialog or helper instead of a continuation.
     */
    constructor(target: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Most branches serialize the JSONObject back to text with toString and parse it again with an
     * adapter; a null parse result is turned into a thrown ParseException2 so that it reaches the
     * caller as a failure instead of a null value.
     */
    override fun onSuccess(v: Any?) {
        when (kind) {
            // Parse errors and null results become Failure(e), so the continuation receives either
            // the parsed object or that Failure.
            0 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as SuspendingAdapter
                // runCatching catches anything the adapter throws, including I/O errors from
                // malformed JSON, and getOrElse replaces it with Failure.
                val result: Any = runCatching {
                    (stage.store.value as JsonAdapter<*>).fromJson(json.toString())
                        ?: throw ParseException2("")
                }.getOrElse { e -> Failure(e) }
                AppUtils.resumeWithValue(result, cont)
            }
            // Wraps errors with ResultUtils.failureOf, then reads them back out through
            // exceptionOf before resuming.
            9 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as SuspendingAdapter
                val adapter = stage.store.value as JsonAdapter<*>
                val result: Any = runCatching {
                    adapter.fromJson(json.toString())
                        ?: throw ParseException2("Failed to parse response")
                }.getOrElse { e -> ResultUtils.failureOf(e) }

                // Only when exceptionOf yields a non-null error is the result replaced with
                // Failure(error); otherwise the parsed object is passed on unchanged.
                val error = ResultWrapper3.exceptionOf(result)
                AppUtils.resumeWithValue(if (error != null) Failure(error) else result, cont)
            }
            // Same flow as kind 0, with a message on the null-parse exception.
            4 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as SuspendingAdapter
                val result: Any = runCatching {
                    (stage.store.value as JsonAdapter<*>).fromJson(json.toString())
                        ?: throw ParseException2("Failed to parse response")
                }.getOrElse { e -> Failure(e) }
                AppUtils.resumeWithValue(result, cont)
            }
            // When the adapter returns null, the caller receives Failure holding a ParseException2
            // whose message is "Event not found".
            11 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as SuspendingAdapter
                val result: Any = runCatching {
                    (stage.store.value as JsonAdapter<*>).fromJson(json.toString())
                        ?: throw ParseException2("Event not found")
                }.getOrElse { e -> Failure(e) }
                AppUtils.resumeWithValue(result, cont)
            }
            // Resumes with a ClaimResult directly rather than through resumeWithValue.
            14 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as SuspendingAdapter
                val result: Any = runCatching {
                    (stage.store.value as JsonAdapter<*>).fromJson(json.toString())
                        ?: throw ParseException2("")
                }.getOrElse { e -> ResultUtils.failureOf(e) }

                // Any parse error becomes ClaimError with an empty message, so the parse error's
                // detail is not passed on; onError for this kind carries the server's message
                // instead.
                val resultWrapper: ClaimResult = when (ResultWrapper3.exceptionOf(result)) {
                    // This cast runs outside runCatching, so the adapter in store must produce
                    // UserScheduledLoginBonusClaimResponse.
                    null -> ClaimSuccess(result as UserScheduledLoginBonusClaimResponse)
                    else -> ClaimError("")
                }
                cont.resumeWith(resultWrapper)
            }
            // Same flow as kind 0.
            5 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as SuspendingAdapter
                val result: Any = runCatching {
                    (stage.store.value as JsonAdapter<*>).fromJson(json.toString())
                        ?: throw ParseException2("")
                }.getOrElse { e -> Failure(e) }
                AppUtils.resumeWithValue(result, cont)
            }
            // The adapter comes from LiveArchiveRepository.adapter rather than a
            // SuspendingAdapter.
            12 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as LiveArchiveRepository
                val result: Any = runCatching {
                    (stage.adapter.value as JsonAdapter<*>).fromJson(json.toString()) ?: throw ParseException2("")
                }.getOrElse { e -> Failure(e) }
                AppUtils.resumeWithValue(result, cont)
            }
            // The ApiClient adapter is used directly without .value; a null result throws a plain
            // Exception, which runCatching still wraps as Failure.
            21 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as ApiClient
                val result: Any = runCatching {
                    (stage.adapter.fromJson(json.toString()) ?: throw Exception("Failed to parse response"))
                }.getOrElse { e -> Failure(e) }
                AppUtils.resumeWithValue(result, cont)
            }
            // The body is not parsed; any successful reply resumes with DefaultInsets.INSTANCE,
            // though the cast still throws if v is not a JSONObject.
            6 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                cont.resumeWith(DefaultInsets.INSTANCE)
            }
            3 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                // When the continuation is no longer active, both parsing and resuming are
                // skipped.
                if (cont.isActive) {
                    val stage4 = payload as SuspendingAdapter
                    val result: Any = runCatching {
                        (stage4.store.value as JsonAdapter<*>).fromJson(json.toString())
                            ?: throw ParseException2("Failed to parse response")
                    }.getOrElse { e -> Failure(e) }
                    AppUtils.resumeWithValue(result, cont)
                }
            }
            // The adapter comes from CoroutineDelegate.wrapper.
            10 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as CoroutineDelegate
                val result: Any = runCatching {
                    (stage.wrapper.value as JsonAdapter<*>).fromJson(json.toString())
                        ?: throw ParseException2("user event awards data is null")
                }.getOrElse { e -> Failure(e) }
                AppUtils.resumeWithValue(result, cont)
            }
            // Same flow as kind 9, with the adapter taken from CoroutineDelegate.wrapper.
            15 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as CoroutineDelegate
                val adapter = stage.wrapper.value as JsonAdapter<*>
                val result: Any = runCatching {
                    adapter.fromJson(json.toString())
                        ?: throw ParseException2("Failed to parse response")
                }.getOrElse { e -> ResultUtils.failureOf(e) }

                val error = ResultWrapper3.exceptionOf(result)
                AppUtils.resumeWithValue(if (error != null) Failure(error) else result, cont)
            }
            7 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as CoroutineDelegate
                val result: Any = runCatching {
                    (stage.wrapper.value as JsonAdapter<*>).fromJson(json.toString())
                        ?: throw ParseException2("SkipCardStatus is null")
                }.getOrElse { e -> ResultUtils.failureOf(e) }

                // A parse error becomes NoResult, the same value onError sends for this kind, so
                // callers cannot tell a bad body from a failed request.
                val statusWrapper: SkipCardResult = when (ResultWrapper3.exceptionOf(result)) {
                    null -> SkipCardUsageState(result as SkipCardUsageStatus)
                    else -> NoResult()
                }
                cont.resumeWith(statusWrapper)
            }
            // Same flow as kind 21, but a null parse throws ParseException2.
            1 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as ApiClient
                val result: Any = runCatching {
                    (stage.adapter.fromJson(json.toString()) ?: throw ParseException2("Failed to parse response"))
                }.getOrElse { e -> Failure(e) }
                AppUtils.resumeWithValue(result, cont)
            }
            // Here payload is the JsonAdapter itself, not a holder object.
            19 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as JsonAdapter<*>
                val result: Any = runCatching {
                    (stage.fromJson(json.toString()) ?: throw ParseException2("null"))
                }.getOrElse { e -> Failure(e) }
                // On parse failure the continuation gets Failure with the parse error as its
                // cause. In onError the same kind passes the ApiError through.
                if (result !is Failure) {
                    AppUtils.resumeWithValue(result, cont)
                } else {
                    // The failure path uses resumeWithResult, the same call onError uses for this
                    // kind, while the success path uses resumeWithValue.
                    val apiError = result.error as Throwable
                    AppUtils.resumeWithResult(Failure(apiError), cont)
                }
            }
            // Resumes only while the continuation is active; the adapter is read from
            // VLiveModeRepository.rateLimiter.
            16 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                if (cont.isActive) {
                    val stage4 = payload as VLiveModeRepository
                    val result: Any = runCatching {
                        val response = (stage4.rateLimiter.value as JsonAdapter<*>)
                            .fromJson(json.toString()) as VLiveModeResponse?
                            ?: throw ParseException2("Failed to parse VLiveModeResponse")
                        // The value resumed is the Boolean enabled flag, not the whole
                        // VLiveModeResponse.
                        response.enabled
                    }.getOrElse { e -> Failure(e) }
                    AppUtils.resumeWithValue(result, cont)
                }
            }
            8 -> {
                val json = v as JSONObject
                val stage = payload as SmsRepository
                val cont = target as CancellableContinuation2
                // The continuation resumes with Unit whether parsing worked or not. A failure is
                // only shown through Logger, so callers cannot tell the two apart.
                if (cont.isActive) {
                    val result: Any = runCatching {
                        (stage.adapter.value as JsonAdapter<*>).fromJson(json.toString())
                            ?: throw ParseException2("Failed to parse response")
                    }.getOrElse { e -> Failure(e) }
                    if (result !is Failure) {
                        // Stores the status code through config.smsStatus before resuming, so it
                        // is saved by the time the caller continues.
                        val smsInfo = (result as SmsInfoResponse).smsStatus
                        stage.config.smsStatus.setValue(AppPreferences.delegates[83], smsInfo.code)
                    }
                    if (result is Failure) {
                        Logger.showError((result.error as Throwable).message ?: "Unknown error")
                    }
                    cont.resumeWith(Unit)
                }
            }
            // On success, builds both a User from the raw JSONObject and a UserPage from the
            // adapter, using the same response body.
            13 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage = payload as SessionRepository
                val result: Any = runCatching {
                    (stage.adapter.value as JsonAdapter<*>).fromJson(json.toString())
                        ?: throw ParseException2("my page data is null")
                }.getOrElse { e -> ResultUtils.failureOf(e) }

                val pageResult: PageResult = when (val error = ResultWrapper3.exceptionOf(result)) {
                    // The cast to UserPage is outside runCatching and depends on the adapter in
                    // SessionRepository producing that type.
                    null -> PageSuccess(User(json), result as UserPage)
                    else -> PageError(error)
                }
                cont.resumeWith(pageResult)
            }
            // The body is ignored beyond the type cast, and the continuation resumes with Unit.
            17 -> {
                v as JSONObject

                val cont = target as CancellableContinuation2
                AppUtils.resumeWithValue(Unit, cont)
            }
            // A null body skips parsing, but observer is still cleared below.
            22 -> {
                val json = v as JSONObject?
                val stage = target as ArchiveViewModel
                if (json != null) {
                    val stage1 = payload as NotificationParams
                    try {
                        // Each call builds a new Moshi instance with KotlinJsonAdapterFactory
                        // added last.
                        val builder = Moshi.Builder()
                        builder.addLast(KotlinJsonAdapterFactory())
                        // If fromJson throws, the assignment does not happen, archive keeps its
                        // earlier value, and the catch reports the exception through refreshView.
                        stage.archive = builder.build().adapter(HomeArchive::class.java).fromJson(json.toString()) as HomeArchive?
                        stage1.setModel(ArchiveViewModel.buildItems(stage.listData.value, stage.archive))
                    } catch (e: Exception) {
                        stage1.refreshView(ApiError(null, null, e))
                    }
                }
                // Cleared on every success path, and also in onError, so observer being null marks
                // the request as finished.
                stage.observer = null
            }
            18 -> {
                val json = v as JSONObject

                val stage = payload as ApiClient
                // Only ParseException2 is turned into FailureResult3; a null token becomes
                // FailureResult3 holding an Error.
                val tokenResult: WebTokenResult = try {
                    val token = stage.adapter.fromJson(
                        json.toString()
                    ) as WebToken?
                    when {
                        token != null -> WebTokenSuccess(token)
                        else -> FailureResult3(Error("Failed to parse response"))
                    }
                } catch (e: ParseException2) {
                    FailureResult3(e)
                }
                // The continuation is cast only after parsing finishes, and it is resumed with the
                // WebTokenResult whether or not parsing worked.
                val cont = target as CancellableContinuation2
                cont.resumeWith(tokenResult)
            }
            // Builds a LiveEnter field by field from the JSONObject instead of using one adapter.
            23 -> {
                val json = v as JSONObject

                val cont = target as CancellableContinuation2
                if (cont.isActive) {
                    val liveObj = json.optJSONObject("live")
                    // LiveInfo exists only when the body has a "live" object; the User is built
                    // from that object, then is_follow, is_fan, is_fanclub and disable_board are
                    // overwritten from the top-level "relation" and "host" objects when those are
                    // present.
                    val liveInfo: LiveEnter.LiveInfo? = if (liveObj != null) {
                        val metaInfo = LiveMetaInfo(liveObj)
                        val user = User(liveObj).apply {
                            val relation = json.optJSONObject("relation")
                            if (relation != null) {
                                isFollow = relation.optBooleanInt("is_follow")
                                isFan = relation.optBooleanInt("is_fan")
                                isFanclub = relation.optBooleanInt("is_fanclub")
                            }
                            val host = json.optJSONObject("host")
                            if (host != null) {
                                disableBoard = host.optBooleanInt("disable_board")
                            }
                        }
                        LiveEnter.LiveInfo(metaInfo, user)
                    } else {
                        null
                    }
                    // When "live" is absent, sessionId is null, and the super comment and stamp
                    // lists below become empty.
                    val sessionId = liveInfo?.liveMetaInfo?.sessionId

                    // A bad "user" object becomes FailureResult and then null, so a guest parse
                    // error does not stop the enter result from being built.
                    val guestInfoResult: Any? = runCatching {
                        val guestObj = json.optJSONObject("user")
                        when {
                            guestObj != null -> {
                                val guestJson = guestObj.toString()
                                val builder = Moshi.Builder()
                                builder.addLast(KotlinJsonAdapterFactory())
                                builder.build().adapter(LiveEnter.GuestUserInfo::class.java)
                                    .fromJson(guestJson) as LiveEnter.GuestUserInfo?
                            }
                            else -> null
                        }
                    }.getOrElse { e -> FailureResult(e) }
                    val guestInfo = when (guestInfoResult) {
                        is FailureResult -> null
                        else -> guestInfoResult as LiveEnter.GuestUserInfo?
                    }

                    val comments: List<LiveComment> =
                        LiveComment.convertToLiveDisplayComments(json.optJSONArray("comments"))

                    // The sessionId is passed as a Long to parseList for each entry read from
                    // "super_comments".
                    val superComments =
                        if (sessionId != null) LiveEnterParser.parseList(json, "super_comments", sessionId.toLong())
                        else ArrayList<LiveDisplayComment>()

                    val stamps =
                        if (sessionId != null) LiveEnterParser.parseList(json, "stamps", sessionId.toLong())
                        else ArrayList<LiveDisplayComment>()

                    // fanclub is null when the key is missing or not an object.
                    val fanclub = json.optJSONObject("fanclub")?.run { createDefaultFanclub(this) }

                    // The server value is used as an index into SuperfanRank.entries. A value
                    // outside 0..entries.size-1 maps to NONE. A missing key
                    // maps to NONE.
                    val rankOrdinal = json.optInt("superfan_rank", SuperfanRank.NONE.ordinal)
                    val superfanRank = SuperfanRank.entries.getOrElse(rankOrdinal) { SuperfanRank.NONE }

                    val itemSet = ItemSet.getListFromJson(json)

                    // adBonus is null when "adbonus" is missing.
                    val adBonus = json.optJSONObject("adbonus")?.let(AdBonusParser::parseAdBonus)

                    // The mission is parsed with a Moshi adapter obtained from
                    // AppUtils.buildRequest; a missing key gives null.
                    val currentMission = json.optJSONObject("user_current_mission")?.let {
                        val builder = Moshi.Builder()
                        AppUtils.buildRequest(builder, builder, UserCurrentMission::class.java)
                            .fromJson(it.toString()) as UserCurrentMission?
                    }

                    // When the body has no timestamp, this falls back to
                    // ServerClock.cLastServerTime.
                    val timestamp = json.optLong("timestamp", ServerClock.cLastServerTime)
                    val browsingShortenedUrlToken = json.optString("browsing_shortened_url_token")
                    // -1.0 stands for a missing playback time.
                    val browsingSyncedPlaybackTime = json.optDouble("browsing_synced_playback_time", -1.0)
                    // Uses VipRank.DEFAULT when "vip_rank" is absent.
                    val vipRank = json.optJSONObject("vip_rank")?.let { VipRank.fromJson(it) } ?: VipRank.DEFAULT

                    val liveEnter = LiveEnter(
                        liveInfo, guestInfo, comments, superComments, stamps, fanclub,
                        superfanRank, itemSet, adBonus, currentMission, timestamp,
                        browsingShortenedUrlToken, browsingSyncedPlaybackTime, vipRank
                    )
                    // The success path only ever resumes with LiveEnterSuccess; onError for this
                    // kind resumes with LiveEnterResult instead.
                    cont.resumeWith(LiveEnterSuccess(liveEnter))
                }
            }
            20 -> {
                val json = v as JSONObject?

                val stage = target as ValueHolder4
                // A non-null body is stored as ObjectResult; a null body is stored as
                // SimpleApiError(null).
                stage.value = json?.run { ObjectResult(json) } ?: SimpleApiError(null)
                val flag = payload as BooleanFlag
                // Set after the value is stored, here and in onError, so a true flag signals that
                // the request has finished.
                flag.value = true
            }
            // Same shape as kind 13, but it builds ResultSuccess from a User and a MyPage.
            2 -> {
                val json = v as JSONObject
                val cont = target as CancellableContinuation2
                val stage2 = payload as UserRepositoryHolder
                val result: Any = runCatching {
                    (stage2.adapter.value as JsonAdapter<*>).fromJson(json.toString()) ?: throw ParseException2("my page data is null")
                }.getOrElse { e -> ResultUtils.failureOf(e) }

                val resultWrapper: ResultWrapper4 = when (val error = ResultWrapper3.exceptionOf(result)) {
                    null -> {
                        val user = User(json)
                        val userPage = result as MyPage
                        ResultSuccess(user, userPage)
                    }
                    else -> ResultError(error)
                }
                cont.resumeWith(resultWrapper)
            }
            24 -> {
                val json = v as JSONObject

                val stage = payload as LiveSessionArguments
                val cont = target as LiveProfileDialogFragment
                // The profile reload starts before the event and team are read from the body.
                cont.loadProfile(cont.rankUserId)
                if (json.has("event")) {
                    val eventObj = json.optJSONObject("event")
                    stage.event = LiveEvent(eventObj!!)
                }
                if (json.has("team")) {
                    val teamObj = json.optJSONObject("team")
                    // The team is only replaced when "team" holds an object; otherwise the
                    // previous team stays.
                    if (teamObj != null) {
                        stage.team = LiveTeam(jsonObject = teamObj)
                    }
                }
                // Posts ProfileTask with the dialog and 1 after the session arguments are updated.
                cont.postAction(ProfileTask(cont, 1))
            }
            else -> {
                v as JSONObject

                val stage = target as SnsSignupHelper
                // The response content is unused; success and failure both start the same
                // activity.
                stage.activity.startActivity(payload as LoginResultIntent)
            }
        }
    }

    /**
     * Each branch maps the ApiError into the same result type the matching success branch sends,
     * so the awaiting caller sees one type either way.
     */
    override fun onError(err: ApiError) {
        when (kind) {
            19 -> {
                val cont = target as CancellableContinuation2
                AppUtils.resumeWithResult(Failure(err), cont)
            }
            6 -> {
                val cont = target as CancellableContinuation2
                val stage = payload as ContractRepository
                // Resumes with MessageError holding the message pulled from the error body,
                // falling back to the supplied default.
                val resultWrapper: ResultWrapper22 = MessageError(
                    JsonUtils.extractErrorMessageIfExist(err.body(), "")!!
                )
                cont.resumeWith(resultWrapper)
            }
            3 -> {
                val cont = target as CancellableContinuation2
                // As on success, nothing is resumed once the continuation is inactive.
                if (cont.isActive) {
                    AppUtils.resumeWithResult(Failure(err), cont)
                }
            }
            21 -> {
                val cont = target as CancellableContinuation2
                AppUtils.resumeWithResult(Failure(err), cont)
            }
            8 -> {
                val cont = target as CancellableContinuation2
                if (cont.isActive) {
                    Logger.showError(err.message ?: "Unknown error")
                    // Resumes with the same Unit as success. The error is only shown to the user.
                    cont.resumeWith(Unit)
                }
            }
            14 -> {
                val cont = target as CancellableContinuation2
                val stage = payload as SuspendingAdapter
                // Unlike the success path's parse failure, this ClaimError carries the server's
                // error message.
                val resultWrapper: ClaimResult = ClaimError(
                    JsonUtils.extractErrorMessageIfExist(err.body(), "")!!
                )
                cont.resumeWith(resultWrapper)
            }
            22 -> {
                val stage = target as ArchiveViewModel
                // Cleared before the ignorable check, so observer is reset even when returning
                // early.
                stage.observer = null
                // An ignorable error leaves both archive and the view unchanged.
                if (err?.detail?.ignorable == true) return
                stage.archive = null
                val stage2 = payload as NotificationParams
                stage2.refreshView(err)
            }
            20 -> {
                if (err != null) {
                    val stage = target as ValueHolder4
                    val status = err.statusCode()
                    when {
                        // Only 5xx statuses store SimpleApiError(err): for example 503 stores it,
                        // while 404 or 302 leave stage.value as it was.
                        status !in 400..499 -> {
                            if (status in 500..599) {
                                stage.value = SimpleApiError(err)
                            }
                        }
                    }
                }
                val flag = payload as BooleanFlag
                // The flag is set even when the value was left unchanged.
                flag.value = true
            }
            17 -> {
                // Stays null when the body is missing or cannot be parsed, so the continuation may
                // get Failure(null).
                var errorResponse: VerifyLiveEnterErrorResponse? = null
                val body = err.body()
                when {
                    body != null -> {
                        val stage1 = payload as LiveErrorClient
                        try {
                            errorResponse = stage1.errorSerializer.fromJson(body) as VerifyLiveEnterErrorResponse?
                        } catch (e: IOException) {
                            Logger.log(e.message)
                        } catch (e: ParseException2) {
                            // On a parse error, the body's "message" field is shown if it can be
                            // read; otherwise the exception's own message is shown.
                            val msg = try {
                                JSONObject(body).getString("message")
                            } catch (_: JSONException) {
                                e.message
                            }
                            Logger.showError(msg)
                        }
                    }
                }
                val cont = target as CancellableContinuation2
                AppUtils.resumeWithResult(Failure(errorResponse), cont)
            }
            // These kinds all resume with Failure(err) through resumeWithResult, matching their
            // success paths' Failure wrapping.
            10, 12, 15, 1 -> {
                val cont = target as CancellableContinuation2
                AppUtils.resumeWithResult(Failure(err), cont)
            }
            0, 5, 11 -> {
                val cont = target as CancellableContinuation2
                AppUtils.resumeWithResult(Failure(err), cont)
            }
            7 -> {
                val cont = target as CancellableContinuation2
                // NoResult matches what the success path sends on a parse error.
                cont.resumeWith(NoResult())
            }
            9 -> {
                val cont = target as CancellableContinuation2
                AppUtils.resumeWithResult(Failure(err), cont)
            }
            2 -> {
                val cont = target as CancellableContinuation2
                // ResultError(err) matches the ResultWrapper4 type of the success path.
                cont.resumeWith(ResultError(err))
            }
            16 -> {
                val cont = target as CancellableContinuation2
                if (cont.isActive) {
                    AppUtils.resumeWithResult(Failure(err), cont)
                }
            }
            13 -> {
                val cont = target as CancellableContinuation2
                // PageError(err) matches the PageResult type of the success path.
                cont.resumeWith(PageError(err))
            }
            23 -> {
                val cont = target as CancellableContinuation2
                if (cont.isActive) {
                    // The status code is always passed on, and the parsed error body is added when
                    // it is available.
                    val statusCode = err.statusCode()
                    val body = err.body()
                    var liveEnterErrorResponse: LiveEnterErrorResponse? = null
                    body?.let { jsonString ->
                        val stage = payload as LiveEnterParser
                        try {
                            // A parse failure leaves liveEnterErrorResponse null and is only
                            // logged or shown, with the body's "message" field preferred when
                            // present.
                            liveEnterErrorResponse = stage.adapter.fromJson(jsonString) as LiveEnterErrorResponse?
                        } catch (e: IOException) {
                            Logger.log(e.message)
                        } catch (e: ParseException2) {
                            val msg = try {
                                JSONObject(jsonString).getString("message")
                            } catch (_: JSONException) {
                                e.message
                            }
                            Logger.showError(msg)
                        }
                    }
                    val result = LiveEnterResult(statusCode, liveEnterErrorResponse)
                    cont.resumeWith(result)
                }
            }
            24 -> {
                val stage = target as LiveProfileDialogFragment
                // Reloads the profile, then dismisses the dialog and reports the error.
                stage.loadProfile(stage.rankUserId)
                dismissSafely(stage)
                ErrorReporter.reportError(err, null)
            }
            18 -> {
                val cont = target as CancellableContinuation2
                // Resumes with FailureResult3 so the type matches the success branch's
                // WebTokenResult.
                cont.resumeWith(FailureResult3(err))
            }
            4 -> {
                val cont = target as CancellableContinuation2
                AppUtils.resumeWithResult(Failure(err), cont)
            }
            else -> {
                val stage = target as SnsSignupHelper
                // Acts just like the success branch: the activity starts whether the request
                // worked or not.
                stage.activity.startActivity(payload as LoginResultIntent)
            }
        }
    }
}
