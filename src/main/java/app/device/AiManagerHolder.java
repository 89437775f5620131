/*
 * Holds the one shared AiManager, created when this class first initializes.
 */
package app.device;

public abstract class AiManagerHolder {
    public static final AiManager instance = new AiManager();
}
