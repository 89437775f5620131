/*
 * Marker interface adding no methods to functions.FunctionBase.
 */
package app.functional;

public interface ScanProvider extends functions.FunctionBase {
}
