/*
 * Holds an int color identifier as a compile-time constant, copied into callers.
 */
package resources;

public final class ColorIds {
    public static final int ID_COLOR_PRIMARY = 2131099734;
}
