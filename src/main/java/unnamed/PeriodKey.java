package unnamed;

/**
 * Written from its caller UserMonthKey (in no file of the tree): the key type UserMonthKey ("CurrentMonth(userId=..., myUserId=...)") implements; no member is called on it.
 */
public interface PeriodKey {
}
