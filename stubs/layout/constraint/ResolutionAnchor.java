// Stand-in for the constraint-layout solver: small, called members only (by Barrier), plus what a
// caller needs to build a scene.
package layout.constraint;

import java.util.ArrayList;

/**
 * The resolved place of one edge: resolvedOffset from resolvedAnchor (null: from the origin).
 * state 1 means resolved. A node of type 5 belongs to a barrier.
 */
public class ResolutionAnchor {
    public final ConstraintAnchor myAnchor;
    public int state = 0;
    public float resolvedOffset = 0;
    public ResolutionAnchor resolvedAnchor;
    private int type = 0;
    private final ArrayList<ResolutionAnchor> dependents = new ArrayList<>();

    public ResolutionAnchor(ConstraintAnchor anchor) {
        myAnchor = anchor;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The given node is told each time this one is resolved; added once. */
    public void addDependency(ResolutionAnchor node) {
        if (!dependents.contains(node)) {
            dependents.add(node);
        }
    }

    public void resolve(ResolutionAnchor target, float offset) {
        resolvedAnchor = target;
        resolvedOffset = offset;
        update();
    }

    /** Marks this node resolved; each dependent barrier node has its barrier try to resolve. */
    public void update() {
        state = 1;
        for (ResolutionAnchor node : dependents) {
            if (node.type == 5) {
                node.myAnchor.mOwner.resolveBarrier();
            }
        }
    }
}
