// Stand-in for the constraint-layout solver: small, called members only (by Barrier), plus what a
// caller needs to build a scene.
package layout.constraint;

import layout.solver.LinearSystem;

/**
 * A widget with four edges. mAnchors holds them as {left, right, top, bottom}, the order Barrier
 * indexes them by its type (0 left, 1 right, 2 top, 3 bottom).
 */
public class ConstraintWidget {
    public enum DimensionBehaviour { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }

    public ConstraintAnchor left = new ConstraintAnchor(this);
    public ConstraintAnchor top = new ConstraintAnchor(this);
    public ConstraintAnchor right = new ConstraintAnchor(this);
    public ConstraintAnchor bottom = new ConstraintAnchor(this);
    public ConstraintAnchor[] mAnchors = {left, right, top, bottom};
    public ConstraintWidget mParent;
    private DimensionBehaviour horizontal = DimensionBehaviour.FIXED;
    private DimensionBehaviour vertical = DimensionBehaviour.FIXED;
    private boolean gone;

    public ConstraintWidget getParent() {
        return mParent;
    }

    public DimensionBehaviour getHorizontalDimensionBehaviour() {
        return horizontal;
    }

    public void setHorizontalDimensionBehaviour(DimensionBehaviour behaviour) {
        horizontal = behaviour;
    }

    public DimensionBehaviour getVerticalDimensionBehaviour() {
        return vertical;
    }

    public void setVerticalDimensionBehaviour(DimensionBehaviour behaviour) {
        vertical = behaviour;
    }

    public void setGone(boolean gone) {
        this.gone = gone;
    }

    public boolean isAllowedInBarrier() {
        return !gone;
    }

    /** Leaves every edge unresolved, as before a layout. */
    public void reset() {
        for (ConstraintAnchor anchor : mAnchors) {
            ResolutionAnchor node = anchor.getResolutionNode();
            node.state = 0;
            node.resolvedAnchor = null;
            node.resolvedOffset = 0;
        }
    }

    /** Only a barrier resolves itself from other nodes; a plain widget has nothing to do. */
    public void resolveBarrier() {
    }

    /** Gives each edge its variable in the system. */
    public void addToSolver(LinearSystem system) {
        for (ConstraintAnchor anchor : mAnchors) {
            anchor.mSolverVariable = system.createObjectVariable(anchor);
        }
    }

    /** A plain widget adds no resolution links. */
    public void updateConstraints(int optimizationLevel) {
    }
}
