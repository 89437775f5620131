// Test-run stand-in for libpag's native composition (see PAGLayer): no drawing.
package org.libpag;

public class PAGComposition extends PAGLayer {
}
