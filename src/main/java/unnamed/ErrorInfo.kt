/*
 * Holds an SDK error reason with its description; errors count as non-terminal unless stated.
 */
package unnamed

import com.vungle.ads.internal.protos.Sdk

data class ErrorInfo(
    val reason: Sdk.SDKError.Reason,
    val description: String,
    val errorIsTerminal: Boolean = false,
)
