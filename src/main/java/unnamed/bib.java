package unnamed;

/**
 * The base of a contract request's sealed result (the shrunk name its success object DefaultInsets
 * extends; ResultCallback9 resumes the request with one of its cases).
 */
public abstract class bib {
}
