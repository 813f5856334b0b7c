// Stand-in for the constraint-layout solver: small, called members only (by Barrier), plus what a
// caller needs to build a scene.
package layout.solver;

/** A variable of a LinearSystem; rows refer to it by identity. */
public class SolverVariable {
}
