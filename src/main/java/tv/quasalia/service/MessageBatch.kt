package tv.quasalia.service

import tv.quasalia.service.data.fanclub.FanclubMessage

/**
 * One page of a fanclub chat as FanclubChatApiOrigin hands it on: the id the page was asked
 * from ([lastId], 0 for the newest page) and its messages, newest first.
 */
data class MessageBatch(val lastId: Long, val messages: List<FanclubMessage>)
