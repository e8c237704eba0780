/*
 * A second abstract BaseWidget subtype, also declaring no members.
 */
package unnamed;

public abstract class BaseRecordAlt extends BaseWidget {
}
