package app.util;

/**
 * Version string checks: isValid accepts dot-separated numbers such as "1.2.3".
 */
public final class VersionChecks {
    private VersionChecks() {
    }

    public static boolean isValid(String version) {
        return version != null && version.matches("\\d+(\\.\\d+)*");
    }
}
