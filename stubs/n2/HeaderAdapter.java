// Stand-in for Glide's Resource: get() is the held resource.
package n2;

public interface HeaderAdapter {
    Object get();
}
