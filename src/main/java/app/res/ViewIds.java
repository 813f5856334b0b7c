/*
 * A single int identifier constant that the compiler inlines wherever other classes read it.
 */
package app.res;

public final class ViewIds {
  public static final int viewId = 0x7f0c0003;
}
