/*
 * Two int identifier constants that the compiler inlines wherever other classes read them.
 */
package app.res;

public final class LayoutIds {
  public static final int layoutMain = 0x7f030000;
  public static final int layoutAlt = 0x7f030004;
}
