/*
 * Holds two int view identifiers as compile-time constants, copied into callers.
 */
package resources;

public final class IdIds {
    public static final int ID_VIEW_A = 2131296284;
    public static final int ID_VIEW_B = 2131296293;
}
