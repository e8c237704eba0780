/*
 * Four screen states: initial, full-screen error, empty and content.
 */
package unnamed;

public enum UiState2 {
   Initial,
   FullscreenError,
   Empty,
   Content;

   private UiState2() {
   }
}
