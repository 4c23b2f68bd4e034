/*
 * Declares a public abstract class f_2 with no members.
 */
package a.q

public abstract class f_2
