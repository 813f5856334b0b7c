/*
 * Holds an int menu identifier as a compile-time constant, copied into callers.
 */
package resources;

public final class MenuIds {
    public static final int ID_MENU_MAIN = 2131230722;
}
