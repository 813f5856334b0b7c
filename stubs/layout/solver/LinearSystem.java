// Stand-in for the constraint-layout solver: small, called members only (by Barrier), plus what a
// caller needs to build a scene and read the result.
package layout.solver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the rows it is given, in order, without solving them. */
public class LinearSystem {
    /** kind is "lower", "greater" or "equality"; margin and strength are 0 for barrier rows. */
    public record Row(String kind, SolverVariable a, SolverVariable b, boolean matchConstraint,
            int margin, int strength) {
    }

    private final Map<Object, SolverVariable> variables = new IdentityHashMap<>();
    private final List<Row> rows = new ArrayList<>();

    /** Nothing is kept statically, so there is nothing to clear. */
    public static void reset() {
    }

    /** The same anchor always gets the same variable. */
    public SolverVariable createObjectVariable(Object anchor) {
        return variables.computeIfAbsent(anchor, key -> new SolverVariable());
    }

    /** a stays at or below b. */
    public void addLowerBarrier(SolverVariable a, SolverVariable b, boolean matchConstraint) {
        rows.add(new Row("lower", a, b, matchConstraint, 0, 0));
    }

    /** a stays at or above b. */
    public void addGreaterBarrier(SolverVariable a, SolverVariable b, boolean matchConstraint) {
        rows.add(new Row("greater", a, b, matchConstraint, 0, 0));
    }

    /** a equals b plus margin, held with the given strength. */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        rows.add(new Row("equality", a, b, false, margin, strength));
    }

    public List<Row> getRows() {
        return Collections.unmodifiableList(rows);
    }
}
