// Stand-in for the ConstraintLayout solver's PriorityGoalRow, as the goal-variable accessor holds it.
package k;

public class GlobalState {
}
