package app.permission;

/**
 * Told when the user refuses at least one requested permission.
 */
public interface DeniedListener {
    void onDenied();
}
