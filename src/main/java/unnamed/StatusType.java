/*
 * StatusBase subtype with three shared instances, created once when the class loads.
 */
package unnamed;

public final class StatusType extends StatusBase {

    public static final StatusType first = new StatusType();
    public static final StatusType second = new StatusType();
    public static final StatusType third = new StatusType();
}
