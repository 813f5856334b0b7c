// Stand-in for the constraint-layout solver: small, called members only (by Barrier), plus what a
// caller needs to build a scene.
package layout.constraint;

/** The parent of a scene's widgets, with an optimisation level made of bits. */
public class ConstraintWidgetContainer extends ConstraintWidget {
    private int optimizationLevel = 0;

    /** Makes this container the widget's parent (nothing here needs a list of children). */
    public void add(ConstraintWidget widget) {
        widget.mParent = this;
    }

    public void setOptimizationLevel(int level) {
        optimizationLevel = level;
    }

    /** True when the level holds every bit of the given one. */
    public boolean checkOptimizationLevel(int bit) {
        return (optimizationLevel & bit) == bit;
    }
}
