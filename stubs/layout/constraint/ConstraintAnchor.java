// Stand-in for the constraint-layout solver: small, called members only (by Barrier), plus what a
// caller needs to build a scene.
package layout.constraint;

import layout.solver.SolverVariable;

/** One edge of a widget, with its resolution node and its variable in a LinearSystem. */
public class ConstraintAnchor {
    public final ConstraintWidget mOwner;
    public SolverVariable mSolverVariable;
    private final ResolutionAnchor resolutionNode = new ResolutionAnchor(this);

    public ConstraintAnchor(ConstraintWidget owner) {
        mOwner = owner;
    }

    public ResolutionAnchor getResolutionNode() {
        return resolutionNode;
    }
}
