// Stand-in for the view interface the shrunk layout base class declares; it calls no member.
package viewcompat;

public interface ViewContract {
}
