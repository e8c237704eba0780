/*
 * Abstract subclass of ConfigBase that declares no members and adds nothing to its parent.
 */
package unnamed;

public abstract class BaseRewardConfig extends ConfigBase {
}
