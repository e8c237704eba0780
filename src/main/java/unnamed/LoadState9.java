/*
 * Enum of four load states; its constants carry no data or behaviour.
 */
package unnamed;

public enum LoadState9 {

    Initial,
    Loading,
    Loaded,
    Error

}
