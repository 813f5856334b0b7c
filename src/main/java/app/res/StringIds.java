/*
 * Two int identifier constants that the compiler inlines wherever other classes read them.
 */
package app.res;

public final class StringIds {
  public static final int stringFirst = 0x7f0d00f6;
  public static final int stringSecond = 0x7f0d0102;
}
