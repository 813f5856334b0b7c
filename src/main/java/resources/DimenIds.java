/*
 * Holds four int dimension identifiers as compile-time constants, copied into any code that reads
 * them.
 */
package resources;

public final class DimenIds {
    public static final int ID_DIMEN_A = 2131165227;
    public static final int ID_DIMEN_B = 2131165228;
    public static final int ID_DIMEN_C = 2131165299;
    public static final int ID_DIMEN_D = 2131165300;
}
