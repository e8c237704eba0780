/*
 * Abstract base that adds no members of its own; subclasses get everything from BaseModel.
 */
package unnamed;

public abstract class ModelBase extends BaseModel {
}
