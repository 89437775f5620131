package ba;

/** retrofit2.Call under its shrunk name; network.ApiCall is the one call class. */
public interface d_2 {
}
