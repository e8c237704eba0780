package unnamed;

/**
 * A JSON request's answer (CallbackAdapter's kind 0 wraps one and is one): the app's request
 * callback, ResultCallback6, under the name CallbackAdapter gives it.
 */
public interface JsonResultCallback extends ResultCallback6 {
}
