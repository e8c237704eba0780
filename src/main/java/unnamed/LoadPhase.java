/*
 * Three load stages, Initial, Main and Final, in declaration order.
 */
package unnamed;

public enum LoadPhase {

    Initial,
    Main,
    Final;
}
