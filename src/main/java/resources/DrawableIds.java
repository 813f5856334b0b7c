/*
 * Holds two int drawable identifiers as compile-time constants, copied into callers.
 */
package resources;

public final class DrawableIds {
    public static final int ID_ICON = 2130837793;
    public static final int ID_BADGE = 2130837794;
}
