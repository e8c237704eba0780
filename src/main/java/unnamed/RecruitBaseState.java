/*
 * Abstract StateBase subtype that declares no members of its own.
 */
package unnamed;

public abstract class RecruitBaseState extends StateBase {}
