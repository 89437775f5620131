/*
 * Declares a function from one Object to an Object.
 */
package app.functional;

public interface UnaryFunction extends functions.FunctionBase {

    Object invoke(Object value);
}
