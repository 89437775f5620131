/*
 * Declares a function of two Objects and a Serializable that returns an Object.
 */
package app.functional;

import java.io.Serializable;

public interface TriFunction extends functions.FunctionBase {

    Object apply(Object first, Object second, Serializable third);
}
