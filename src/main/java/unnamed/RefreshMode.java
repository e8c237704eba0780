/*
 * Three refresh choices: NEXT, REFRESH and NONE.
 */
package unnamed;

public enum RefreshMode {
   NEXT,
   REFRESH,
   NONE;
}
