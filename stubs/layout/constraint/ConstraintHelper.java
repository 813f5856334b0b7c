// Stand-in for the constraint-layout solver: small, called members only (by Barrier), plus what a
// caller needs to build a scene.
package layout.constraint;

import java.util.Arrays;

/** A widget that works on a list of other widgets. */
public class ConstraintHelper extends ConstraintWidget {
    protected ConstraintWidget[] mWidgets = new ConstraintWidget[4];
    protected int mWidgetsCount = 0;

    public void add(ConstraintWidget widget) {
        if (mWidgetsCount == mWidgets.length) {
            mWidgets = Arrays.copyOf(mWidgets, mWidgetsCount * 2);
        }
        mWidgets[mWidgetsCount++] = widget;
    }
}
