/*
 * Tests Barrier on a small scene: a parent, widgets a and b, and a gone widget, all inside one
 * barrier. place resolves each widget's edges as offsets from the parent's left node. resolve sets
 * the barrier type, links the barrier to its widgets through updateConstraints and resolves it.
 * rows adds the parent and the barrier to a fresh LinearSystem and returns the rows. The tests
 * check that each side takes its outermost edge, when gone widgets count, and how MATCH_CONSTRAINT
 * changes the rows.
 */
package layout.constraint;

import static layout.constraint.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
import static layout.constraint.ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;

import java.util.List;
import layout.solver.LinearSystem;
import layout.solver.LinearSystem.Row;
import layout.solver.SolverVariable;
import org.junit.Before;
import org.junit.Test;

public class BarrierTest {
    private final ConstraintWidgetContainer parent = new ConstraintWidgetContainer();
    private final ConstraintWidget a = new ConstraintWidget();
    private final ConstraintWidget b = new ConstraintWidget();
    private final ConstraintWidget gone = new ConstraintWidget();
    private final Barrier barrier = new Barrier();
    /**
     * Every edge is resolved from this one node, so offsets compare directly; a spans 30 to 80, b
     * 10 to 60 and gone 5 to 100.
     */
    private final ResolutionAnchor origin = parent.left.getResolutionNode();
    private LinearSystem system;

    @Before
    public void scene() {
        parent.setOptimizationLevel(2);
        gone.setGone(true);
        for (ConstraintWidget w : new ConstraintWidget[] {a, b, gone, barrier}) {
            parent.add(w);
        }
        barrier.add(a);
        barrier.add(b);
        // The gone widget is in the barrier, and it counts until setAllowsGoneWidgets(false).
        barrier.add(gone);
        place(a, 30, 80);
        place(b, 10, 60);
        place(gone, 5, 100);
    }

    // left and top at start, right and bottom at end
    private void place(ConstraintWidget w, float start, float end) {
        for (int i = 0; i < 4; i++) {
            w.mAnchors[i].getResolutionNode().resolve(origin, i % 2 == 0 ? start : end);
        }
    }

    // the barrier's own edge: its offset, or -1 while unresolved
    private float edge(int type) {
        ResolutionAnchor node = barrier.mAnchors[type].getResolutionNode();
        // Only state 1 means resolved, so -1 marks an edge the barrier could not place.
        return node.state == 1 ? node.resolvedOffset : -1;
    }

    private float resolve(int type) {
        barrier.setBarrierType(type);
        // The type has to be set before updateConstraints links the barrier to the right edges,
        // and those links have to exist before resolveBarrier can read them.
        barrier.updateConstraints(0);
        barrier.resolveBarrier();
        return edge(type);
    }

    private List<Row> rows(int type) {
        // Each call starts a new system, so rows from earlier calls never mix in, and v afterwards
        // reads variables from this latest system.
        system = new LinearSystem();
        parent.addToSolver(system);
        barrier.setBarrierType(type);
        barrier.addToSolver(system);
        return system.getRows();
    }

    private SolverVariable v(ConstraintAnchor anchor) {
        // The same anchor always gives the same variable, so expected rows built here compare
        // equal to the ones the barrier added.
        return system.createObjectVariable(anchor);
    }

    @Test
    public void leftBarrierResolvesToSmallestLeftEdge() {
        // The left barrier takes the smallest left edge of 30, 10 and 5, which is 5 from the gone
        // widget. Its right edge gets the same offset.
        assertEquals(5f, resolve(0), 0);
        assertEquals(origin, barrier.left.getResolutionNode().resolvedAnchor);
        assertEquals(5f, barrier.right.getResolutionNode().resolvedOffset, 0);
    }

    @Test
    public void addToSolverGivesBarrierRows() {
        List<Row> rows = rows(0);
        SolverVariable left = v(barrier.left);
        // There is one lower row per widget, the gone one included. Then the barrier's right edge
        // equals its left with strength 6, and its left equals the parent's right with strength 5.
        assertEquals(List.of(new Row("lower", left, v(a.left), false, 0, 0),
                new Row("lower", left, v(b.left), false, 0, 0),
                new Row("lower", left, v(gone.left), false, 0, 0),
                new Row("equality", v(barrier.right), left, false, 0, 6),
                new Row("equality", left, v(parent.right), false, 0, 5)), rows);
    }

    @Test
    public void eachSideTakesItsOutermostEdge() {
        // Right and bottom take the largest end, 100, and top takes the smallest start, 5, all
        // from the gone widget. A right barrier's rows start with a greater row against a.right.
        assertEquals(100f, resolve(1), 0);
        assertEquals(5f, resolve(2), 0);
        assertEquals(100f, resolve(3), 0);
        Row first = rows(1).get(0);
        assertEquals(new Row("greater", v(barrier.right), v(a.right), false, 0, 0), first);
    }

    @Test
    public void goneWidgetCountsOnlyWhenAllowed() {
        barrier.setAllowsGoneWidgets(false);
        // Without the gone widget, left is the smaller of 30 and 10, right is the larger of 80 and
        // 60, and the rows lose that widget's row, leaving 4.
        assertEquals(10f, resolve(0), 0);
        assertEquals(80f, resolve(1), 0);
        assertEquals(4, rows(0).size());
    }

    @Test
    public void nothingResolvesWhileOneEdgeIsUnresolved() {
        // reset leaves b unresolved, so the barrier gives -1. Resolving b.left then reaches the
        // barrier through its dependency and gives 5 without another resolve call.
        b.reset();
        assertEquals(-1f, resolve(0), 0);
        b.left.getResolutionNode().resolve(origin, 10);
        assertEquals(5f, edge(0), 0);
    }

    @Test
    public void matchConstraintDropsParentEqualityUnlessParentWraps() {
        b.setHorizontalDimensionBehaviour(MATCH_CONSTRAINT);
        // Once b is MATCH_CONSTRAINT across, the left barrier flags its rows as match-constraint
        // (even the first row, for a) and drops the parent equality. A top barrier is untouched,
        // and a WRAP_CONTENT parent brings the equality back.
        List<Row> rows = rows(0);
        assertEquals(4, rows.size());
        assertEquals(true, rows.get(0).matchConstraint());
        assertEquals(5, rows(2).get(4).strength());
        parent.setHorizontalDimensionBehaviour(WRAP_CONTENT);
        assertEquals(5, rows(0).get(4).strength());
    }
}
