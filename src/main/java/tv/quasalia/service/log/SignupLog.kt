package tv.quasalia.service.log

/**
 * Written from its caller (in no file of the tree): the finished sign-up's log ("登録完了ログ"), which
 * has no fields. GUESS: the event name is "signup".
 */
class SignupLog : BaseLog("signup")
