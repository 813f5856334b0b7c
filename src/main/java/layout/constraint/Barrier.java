/*
 * Places one barrier edge at the outermost edge of a group of widgets, on the side chosen by
 * barrierType (0 left, 1 right, 2 top, 3 bottom). It does this in one of two ways. In the first,
 * updateConstraints collects each included widget's resolution node for that side into
 * resolutionNodes and makes the barrier's node depend on them; resolveBarrier then takes the
 * smallest or largest resolved offset once all of them are resolved. In the second, addToSolver
 * states the same rule as barrier constraints in a LinearSystem. reset empties resolutionNodes,
 * the state these methods share.
 */
package layout.constraint;

import layout.solver.LinearSystem;
import layout.solver.SolverVariable;

import java.util.ArrayList;

public class Barrier extends ConstraintHelper {
    /**
     * Chooses the barrier side and is also used as an index into mAnchors and each widget's
     * mAnchors in addToSolver. Values outside 0 to 3 make resolveBarrier, addToSolver and
     * updateConstraints return without constraining any widget.
     */
    private int barrierType = 0;
    /**
     * Filled by updateConstraints and read by resolveBarrier, so updateConstraints must run first.
     * It is emptied by reset and again at the start of each updateConstraints pass.
     */
    private ArrayList<ResolutionAnchor> resolutionNodes = new ArrayList<>(4);
    /**
     * When true, every widget in mWidgets takes part. When false, only widgets whose
     * isAllowedInBarrier returns true are used.
     */
    private boolean allowsGoneWidgets = true;

    public void setAllowsGoneWidgets(boolean allowsGoneWidgets) {
        this.allowsGoneWidgets = allowsGoneWidgets;
    }

    public void setBarrierType(int barrierType) {
        this.barrierType = barrierType;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the collected nodes keeps a later resolveBarrier from reading nodes gathered in
        // an earlier layout pass.
        this.resolutionNodes.clear();
    }

    @Override
    public void resolveBarrier() {
        ConstraintAnchor barrierAnchor;
        float bestOffset;
        ConstraintAnchor oppositeAnchor;
        // The start value suits a minimum search, used by left and top. The right and bottom
        // branches reset it to 0 because they look for the maximum.
        bestOffset = Float.MAX_VALUE;
        if (this.barrierType != 0) {
            if (this.barrierType != 1) {
                if (this.barrierType == 2) {
                    barrierAnchor = this.top;
                } else if (this.barrierType != 3) {
                    return;
                } else {
                    barrierAnchor = this.bottom;
                    bestOffset = 0.0f;
                }
            } else {
                barrierAnchor = this.right;
                bestOffset = 0.0f;
            }
        } else {
            barrierAnchor = this.left;
        }
        ResolutionAnchor resolutionNode = barrierAnchor.getResolutionNode();
        int size = this.resolutionNodes.size();
        ResolutionAnchor bestAnchor = null;
        // pick the smallest offset for left/top barriers, the largest for right/bottom ones
        for (int i = 0; i < size; i++) {
            ResolutionAnchor node = this.resolutionNodes.get(i);
            // Resolution is all or nothing: one collected node that is not in state 1 returns
            // before the barrier node is touched.
            if (node.state != 1) {
                return;
            }
            // For example, collected offsets 10, 30 and 20 give 10 and that node's anchor for a
            // left or top barrier, and 30 for a right or bottom one. With no collected nodes, a
            // left or top barrier gets Float.MAX_VALUE and a null anchor.
            if (this.barrierType == 0 || this.barrierType == 2 ? node.resolvedOffset < bestOffset : node.resolvedOffset > bestOffset) {
                bestOffset = node.resolvedOffset;
                bestAnchor = node.resolvedAnchor;
            }
        }
        LinearSystem.reset();
        resolutionNode.resolvedAnchor = bestAnchor;
        resolutionNode.resolvedOffset = bestOffset;
        resolutionNode.update();
        // The edge opposite the barrier side is resolved to the same anchor and offset, so both
        // edges on the barrier's axis sit at one position.
        if (this.barrierType != 0) {
            if (this.barrierType != 1) {
                if (this.barrierType != 2) {
                    if (this.barrierType != 3) {
                        return;
                    }
                    oppositeAnchor = this.top;
                } else {
                    oppositeAnchor = this.bottom;
                }
            } else {
                oppositeAnchor = this.left;
            }
        } else {
            oppositeAnchor = this.right;
        }
        oppositeAnchor.getResolutionNode().resolve(bestAnchor, bestOffset);
    }

    @Override
    public void addToSolver(LinearSystem linearSystem) {
        // Storing the edges in the order left, right, top, bottom lets barrierType index mAnchors
        // and each widget's mAnchors directly.
        this.mAnchors[0] = this.left;
        this.mAnchors[2] = this.top;
        this.mAnchors[1] = this.right;
        this.mAnchors[3] = this.bottom;
        int i = 0;
        // Each entry of mAnchors gets an object variable before the type check. An unsupported
        // barrierType therefore still creates variables and then returns.
        while (true) {
            if (i < this.mAnchors.length) {
                ConstraintAnchor anchor = this.mAnchors[i];
                anchor.mSolverVariable = linearSystem.createObjectVariable(anchor);
                i++;
            } else {
                if (this.barrierType >= 0 && this.barrierType < 4) {
                    // hasMatchConstraintWidgets becomes true if any included widget is
                    // MATCH_CONSTRAINT along the barrier's axis. A WRAP_CONTENT parent on that axis
                    // forces it back to false.
                    boolean hasMatchConstraintWidgets = false;
                    ConstraintAnchor barrierAnchor = this.mAnchors[this.barrierType];
                    int j = 0;
                    while (true) {
                        if (j >= this.mWidgetsCount) {
                            break;
                        }
                        ConstraintWidget widget = this.mWidgets[j];
                        if (this.allowsGoneWidgets || widget.isAllowedInBarrier()) {
                            if (this.barrierType == 0 || this.barrierType == 1) {
                                if (widget.getHorizontalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT) {
                                    hasMatchConstraintWidgets = true;
                                    break;
                                }
                            } else if ((this.barrierType == 2 || this.barrierType == 3) && widget.getVerticalDimensionBehaviour() == DimensionBehaviour.MATCH_CONSTRAINT) {
                                hasMatchConstraintWidgets = true;
                                break;
                            }
                        }
                        j++;
                    }
                    if (this.barrierType == 0 || this.barrierType == 1) {
                        if (getParent().getHorizontalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT) {
                            hasMatchConstraintWidgets = false;
                        }
                    } else if (getParent().getVerticalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT) {
                        hasMatchConstraintWidgets = false;
                    }
                    int k = 0;
                    while (k < this.mWidgetsCount) {
                        ConstraintWidget widget = this.mWidgets[k];
                        if (this.allowsGoneWidgets || widget.isAllowedInBarrier()) {
                            // The variable is created for the widget's edge on the barrier side
                            // and stored on that anchor, so the barrier constraint below uses the
                            // variable attached to the widget's edge.
                            SolverVariable widgetVariable = linearSystem.createObjectVariable(widget.mAnchors[this.barrierType]);
                            widget.mAnchors[this.barrierType].mSolverVariable = widgetVariable;
                            // Left and top barriers use addLowerBarrier; right and bottom use
                            // addGreaterBarrier. Both pass hasMatchConstraintWidgets.
                            if (this.barrierType == 0 || this.barrierType == 2) {
                                linearSystem.addLowerBarrier(barrierAnchor.mSolverVariable, widgetVariable, hasMatchConstraintWidgets);
                            } else {
                                linearSystem.addGreaterBarrier(barrierAnchor.mSolverVariable, widgetVariable, hasMatchConstraintWidgets);
                            }
                        }
                        k++;
                    }
                    // Strength 6 ties the opposite edge to the barrier edge. When
                    // hasMatchConstraintWidgets is false, a strength-5 equality also links the
                    // barrier edge to the parent's far edge, for example a left barrier to the
                    // parent's right.
                    if (this.barrierType == 0) {
                        // For a left barrier the right edge is pulled onto the left edge, giving
                        // the barrier zero width. The fallback equality pulls it toward the
                        // parent's right side.
                        linearSystem.addEquality(this.right.mSolverVariable, this.left.mSolverVariable, 0, 6);
                        if (!hasMatchConstraintWidgets) {
                            linearSystem.addEquality(this.left.mSolverVariable, this.mParent.right.mSolverVariable, 0, 5);
                        }
                    } else if (this.barrierType == 1) {
                        linearSystem.addEquality(this.left.mSolverVariable, this.right.mSolverVariable, 0, 6);
                        if (!hasMatchConstraintWidgets) {
                            linearSystem.addEquality(this.left.mSolverVariable, this.mParent.left.mSolverVariable, 0, 5);
                        }
                    } else if (this.barrierType == 2) {
                        linearSystem.addEquality(this.bottom.mSolverVariable, this.top.mSolverVariable, 0, 6);
                        if (!hasMatchConstraintWidgets) {
                            linearSystem.addEquality(this.top.mSolverVariable, this.mParent.bottom.mSolverVariable, 0, 5);
                        }
                        return;
                    } else if (this.barrierType == 3) {
                        linearSystem.addEquality(this.top.mSolverVariable, this.bottom.mSolverVariable, 0, 6);
                        if (!hasMatchConstraintWidgets) {
                            linearSystem.addEquality(this.top.mSolverVariable, this.mParent.top.mSolverVariable, 0, 5);
                        }
                        return;
                    }
                    return;
                }
                // Reached only when barrierType is outside 0 to 3. Only the anchor variables from
                // the loop above have been created.
                return;
            }
        }
    }

    @Override
    public boolean isAllowedInBarrier() {
        // A barrier always reports itself as allowed, so a barrier inside another barrier is
        // included even when allowsGoneWidgets is false.
        return true;
    }

    @Override
    public void updateConstraints(int optimizationLevel) {
        ConstraintAnchor barrierAnchor;
        // Nothing happens unless there is a parent whose checkOptimizationLevel(2) passes. The
        // parent is cast to ConstraintWidgetContainer, so it must be one. Without that,
        // resolutionNodes keeps whatever it held before.
        if (this.mParent != null) {
            if (((ConstraintWidgetContainer) this.mParent).checkOptimizationLevel(2)) {
                if (this.barrierType != 0) {
                    if (this.barrierType == 1) {
                        barrierAnchor = this.right;
                    } else if (this.barrierType == 2) {
                        barrierAnchor = this.top;
                    } else if (this.barrierType != 3) {
                        return;
                    } else {
                        barrierAnchor = this.bottom;
                    }
                } else {
                    barrierAnchor = this.left;
                }
                ResolutionAnchor resolutionNode = barrierAnchor.getResolutionNode();
                // Only the node on the barrier side is given type 5. The two edges across the axis
                // are fixed just below.
                resolutionNode.setType(5);
                // Edges across the barrier's axis are resolved at once with no anchor and offset
                // 0, for example top and bottom for a left or right barrier.
                if (this.barrierType == 0 || this.barrierType == 1) {
                    this.top.getResolutionNode().resolve(null, 0.0f);
                    this.bottom.getResolutionNode().resolve(null, 0.0f);
                } else {
                    this.left.getResolutionNode().resolve(null, 0.0f);
                    this.right.getResolutionNode().resolve(null, 0.0f);
                }
                this.resolutionNodes.clear();
                // Each included widget adds its node for the barrier side, and the barrier's node
                // is added as a dependency of that node. A widget listed twice therefore appears
                // twice in resolutionNodes.
                for (int i = 0; i < this.mWidgetsCount; i++) {
                    ConstraintWidget widget = this.mWidgets[i];
                    if (this.allowsGoneWidgets || widget.isAllowedInBarrier()) {
                        ResolutionAnchor dependencyNode;
                        if (this.barrierType == 0) {
                            dependencyNode = widget.left.getResolutionNode();
                        } else if (this.barrierType == 1) {
                            dependencyNode = widget.right.getResolutionNode();
                        } else if (this.barrierType == 2) {
                            dependencyNode = widget.top.getResolutionNode();
                        } else if (this.barrierType == 3) {
                            dependencyNode = widget.bottom.getResolutionNode();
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
