/*
 * Holds an int layout identifier as a compile-time constant, copied into callers.
 */
package resources;

public final class LayoutIds {
    public static final int ID_LAYOUT_MAIN = 2131558754;
}
