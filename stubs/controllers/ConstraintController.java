// Stand-in for a WorkManager constraint controller (WorkManager internals).
package controllers;

public abstract class ConstraintController {
}
