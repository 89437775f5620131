// Stand-in for the ConstraintLayout solver's SolverVariable: its goal strength per strength level.
package k;

public class ValueRow {
    public final float[] values = new float[9];
}
