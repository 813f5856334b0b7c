package layout.constraint;

import layout.solver.LinearSystem;
import layout.solver.SolverVariable;

import java.util.ArrayList;

/**
 * A zero-thickness helper whose chosen edge follows the outermost edge of its widgets. barrierType
 * 0 is left, 1 right, 2 top, 3 bottom; any other value makes the methods do nothing beyond
 * creating variables.
 */
public class Barrier extends ConstraintHelper {
    private int barrierType = 0;
    private ArrayList<ResolutionAnchor> resolutionNodes = new ArrayList(4);
    /**
     * When false, only widgets whose isAllowedInBarrier() returns true take part.
     */
    private boolean allowsGoneWidgets = true;

    public void setAllowsGoneWidgets(boolean z) {
        this.allowsGoneWidgets = z;
    }

    public void setBarrierType(int i) {
        this.barrierType = i;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing keeps nodes from a previous layout out of resolveBarrier.
        this.resolutionNodes.clear();
    }

    @Override
    public void resolveBarrier() {
        ConstraintAnchor constraintAnchor;
        float f;
        ConstraintAnchor resolutionAnchor;
        int i = this.barrierType;
        // Left and top barriers look for the smallest offset, starting from Float.MAX_VALUE. Right
        // and bottom barriers look for the largest, starting from 0.
        f = Float.MAX_VALUE;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    constraintAnchor = this.top;
                } else if (i != 3) {
                    return;
                } else {
                    constraintAnchor = this.bottom;
                    f = 0.0f;
                }
            } else {
                constraintAnchor = this.right;
                f = 0.0f;
            }
        } else {
            constraintAnchor = this.left;
        }
        ResolutionAnchor resolutionNode = constraintAnchor.getResolutionNode();
        int size = this.resolutionNodes.size();
        ResolutionAnchor resolutionAnchor2 = null;
        float f2 = f;
        // pick the smallest offset for left/top barriers, the largest for right/bottom ones
        for (int i3 = 0; i3 < size; i3++) {
            ResolutionAnchor resolutionAnchor3 = (ResolutionAnchor) this.resolutionNodes.get(i3);
            // Any node not yet in state 1 aborts the whole step and leaves the barrier's nodes
            // unchanged.
            if (resolutionAnchor3.state != 1) {
                return;
            }
            int i4 = this.barrierType;
            if (i4 == 0 || i4 == 2 ? resolutionAnchor3.resolvedOffset < f2 : resolutionAnchor3.resolvedOffset > f2) {
                f2 = resolutionAnchor3.resolvedOffset;
                resolutionAnchor2 = resolutionAnchor3.resolvedAnchor;
            }
        }
        LinearSystem.reset();
        // The barrier edge takes the winning node's anchor and offset. With no nodes, it gets a
        // null anchor and the start value.
        resolutionNode.resolvedAnchor = resolutionAnchor2;
        resolutionNode.resolvedOffset = f2;
        resolutionNode.update();
        // The opposite edge (right for a left barrier, and so on) resolves to the same anchor and
        // offset, so the barrier has no thickness.
        int i5 = this.barrierType;
        if (i5 != 0) {
            if (i5 != 1) {
                if (i5 != 2) {
                    if (i5 != 3) {
                        return;
                    }
                    resolutionAnchor = this.top;
                } else {
                    resolutionAnchor = this.bottom;
                }
            } else {
                resolutionAnchor = this.left;
            }
        } else {
            resolutionAnchor = this.right;
        }
        resolutionAnchor.getResolutionNode().resolve(resolutionAnchor2, f2);
    }

    @Override
    public void addToSolver(LinearSystem linearSystem) {
        ConstraintAnchor[] constraintAnchorArr = this.mAnchors;
        // The slots are filled so that mAnchors[barrierType] is the barrier's own edge: 0 left, 1
        // right, 2 top, 3 bottom.
        constraintAnchorArr[0] = this.left;
        constraintAnchorArr[2] = this.top;
        constraintAnchorArr[1] = this.right;
        constraintAnchorArr[3] = this.bottom;
        int i = 0;
        while (true) {
            ConstraintAnchor[] constraintAnchorArr2 = this.mAnchors;
            if (i < constraintAnchorArr2.length) {
                ConstraintAnchor constraintAnchor = constraintAnchorArr2[i];
                constraintAnchor.mSolverVariable = linearSystem.createObjectVariable(constraintAnchor);
                i++;
            } else {
                int i2 = this.barrierType;
                if (i2 >= 0 && i2 < 4) {
                    // z becomes true if any included widget is MATCH_CONSTRAINT along the
                    // barrier's axis. A WRAP_CONTENT parent on that axis forces it back to false.
                    boolean z = false;
                    ConstraintAnchor constraintAnchor2 = constraintAnchorArr2[i2];
                    int i3 = 0;
                    while (true) {
                        if (i3 >= this.mWidgetsCount) {
                            break;
                        }
                        ConstraintWidget constraintWidget = this.mWidgets[i3];
                        if (this.allowsGoneWidgets || constraintWidget.isAllowedInBarrier()) {
                            int i4 = this.barrierType;
                            if (i4 == 0 || i4 == 1) {
                                if (constraintWidget.getHorizontalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT) {
                                    z = true;
                                    break;
                                }
                            } else if ((i4 == 2 || i4 == 3) && constraintWidget.getVerticalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT) {
                                z = true;
                                break;
                            }
                        }
                        i3++;
                    }
                    int i5 = this.barrierType;
                    if (i5 == 0 || i5 == 1) {
                        if (getParent().getHorizontalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT) {
                            z = false;
                        }
                    } else if (getParent().getVerticalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT) {
                        z = false;
                    }
                    int i6 = 0;
                    while (i6 < this.mWidgetsCount) {
                        ConstraintWidget constraintWidget2 = this.mWidgets[i6];
                        if (this.allowsGoneWidgets || constraintWidget2.isAllowedInBarrier()) {
                            // Each widget's edge on the barrier's side is picked by index, so
                            // widgets must use the same mAnchors order.
                            SolverVariable createObjectVariable = linearSystem.createObjectVariable(constraintWidget2.mAnchors[this.barrierType]);
                            ConstraintAnchor[] constraintAnchorArr3 = constraintWidget2.mAnchors;
                            int i7 = this.barrierType;
                            constraintAnchorArr3[i7].mSolverVariable = createObjectVariable;
                            // Left and top barriers use addLowerBarrier; right and bottom use
                            // addGreaterBarrier. Both pass z.
                            if (i7 == 0 || i7 == 2) {
                                linearSystem.addLowerBarrier(constraintAnchor2.mSolverVariable, createObjectVariable, z);
                            } else {
                                linearSystem.addGreaterBarrier(constraintAnchor2.mSolverVariable, createObjectVariable, z);
                            }
                        }
                        i6++;
                    }
                    int i8 = this.barrierType;
                    // Strength 6 ties the opposite edge to the barrier edge. When z is false, a
                    // strength-5 equality also links the barrier edge to the parent's far edge,
                    // for example a left barrier to the parent's right.
                    if (i8 == 0) {
                        linearSystem.addEquality(this.right.mSolverVariable, this.left.mSolverVariable, 0, 6);
                        if (!z) {
                            linearSystem.addEquality(this.left.mSolverVariable, this.mParent.right.mSolverVariable, 0, 5);
                        }
                    } else if (i8 == 1) {
                        linearSystem.addEquality(this.left.mSolverVariable, this.right.mSolverVariable, 0, 6);
                        if (!z) {
                            linearSystem.addEquality(this.left.mSolverVariable, this.mParent.left.mSolverVariable, 0, 5);
                        }
                    } else if (i8 == 2) {
                        linearSystem.addEquality(this.bottom.mSolverVariable, this.top.mSolverVariable, 0, 6);
                        if (!z) {
                            linearSystem.addEquality(this.top.mSolverVariable, this.mParent.bottom.mSolverVariable, 0, 5);
                        }
                        return;
                    } else if (i8 == 3) {
                        linearSystem.addEquality(this.top.mSolverVariable, this.bottom.mSolverVariable, 0, 6);
                        if (!z) {
                            linearSystem.addEquality(this.top.mSolverVariable, this.mParent.top.mSolverVariable, 0, 5);
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public boolean isAllowedInBarrier() {
        // Barriers report true, so one barrier can be included in another even when
        // allowsGoneWidgets is false.
        return true;
    }

    @Override
    public void updateConstraints(int i0) {
        ConstraintAnchor constraintAnchor;
        if (this.mParent != null) {
            // This runs only when the parent is a ConstraintWidgetContainer with optimization
            // level 2 enabled. The cast fails for any other parent type.
            if (((ConstraintWidgetContainer) this.mParent).checkOptimizationLevel(2)) {
                int i = this.barrierType;
                if (i != 0) {
                    if (i == 1) {
                        constraintAnchor = this.right;
                    } else if (i == 2) {
                        constraintAnchor = this.top;
                    } else if (i != 3) {
                        return;
                    } else {
                        constraintAnchor = this.bottom;
                    }
                } else {
                    constraintAnchor = this.left;
                }
                ResolutionAnchor resolutionNode = constraintAnchor.getResolutionNode();
                // The barrier's edge node is set to type 5, and the cross-axis edges are resolved
                // to 0 with no anchor.
                resolutionNode.setType(5);
                int i2 = this.barrierType;
                if (i2 == 0 || i2 == 1) {
                    this.top.getResolutionNode().resolve(null, 0.0f);
                    this.bottom.getResolutionNode().resolve(null, 0.0f);
                } else {
                    this.left.getResolutionNode().resolve(null, 0.0f);
                    this.right.getResolutionNode().resolve(null, 0.0f);
                }
                // The list is rebuilt on each call. Each included widget's edge node gets the
                // barrier's node added as a dependency, and resolveBarrier later reads these
                // nodes.
                this.resolutionNodes.clear();
                for (int i3 = 0; i3 < this.mWidgetsCount; i3++) {
                    ConstraintWidget constraintWidget = this.mWidgets[i3];
                    if (this.allowsGoneWidgets || constraintWidget.isAllowedInBarrier()) {
                        int i4 = this.barrierType;
                        ResolutionAnchor dependencyNode;
                        if (i4 == 0) {
                            dependencyNode = constraintWidget.left.getResolutionNode();
                        } else if (i4 == 1) {
                            dependencyNode = constraintWidget.right.getResolutionNode();
                        } else if (i4 == 2) {
                            dependencyNode = constraintWidget.top.getResolutionNode();
                        } else if (i4 == 3) {
                            dependencyNode = constraintWidget.bottom.getResolutionNode();
                        } else {
                            dependencyNode = null;
                        }
                        if (dependencyNode != null) {
                            this.resolutionNodes.add(dependencyNode);
                            dependencyNode.addDependency(resolutionNode);
                        }
                    }
                }
            }
        }
    }
}
