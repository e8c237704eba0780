/*
 * Abstract base that adds no members to TypeSubstitutionBase.
 */
package unnamed;

public abstract class BaseTypeSubstitution extends TypeSubstitutionBase {
}
