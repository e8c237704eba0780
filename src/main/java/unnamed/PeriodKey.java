package unnamed;

/**
 * Written from its caller UserMonthKey (in no file of the tree): the key type UserMonthKey ("CurrentMonth(userId=..., myUserId=...)") implements; no member is called on it. It is a page item of EventPagerAdapter kind 0 (the month ranking page).
 */
public interface PeriodKey extends ListItem {
}
