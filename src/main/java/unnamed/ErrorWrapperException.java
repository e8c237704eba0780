/*
 * Exception for remote config update errors whose only code passes each of its four constructor
 * forms (message, message with a FirebaseRemoteConfigException code, message with cause, cause
 * alone) to ConfigUpdateException.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

 public final class ErrorWrapperException extends ConfigUpdateException {
     public ErrorWrapperException(String str) {
         super(str);
     }

     public ErrorWrapperException(String str, FirebaseRemoteConfigException.Code errorCause) {
         super(str, errorCause);
     }

     public ErrorWrapperException(String str, Exception exc) {
         super(str, exc);
     }

     public ErrorWrapperException(Throwable cause) {
         super(cause);
     }

}
