/*
 * Declares a function that takes four Object arguments and returns an Object.
 */
package app.functional;

public interface QuadFunction extends functions.FunctionBase {

    Object apply(Object first, Object second, Object third, Object fourth);
}
