/*
 * Exception that carries a reason text and also puts it into its message.
 */
package tv.quasalia.util

class MirroringBroadcastConnectionException(val reason: String) :
    Exception("Mirroring Broadcast Connection Failed Rtmp\n reason : ${reason}")
