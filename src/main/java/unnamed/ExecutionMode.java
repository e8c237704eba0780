/*
 * Declares three constants with ordinals 0, 1 and 2, in the order DEFERRED, IMMEDIATE, EXCLUSIVE.
 */
package unnamed;

public enum ExecutionMode {
   DEFERRED,
   IMMEDIATE,
   EXCLUSIVE;

   ExecutionMode() {
   }
}
