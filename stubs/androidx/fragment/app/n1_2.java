package androidx.fragment.app;

// Stand-in for a fragment-side task that R8 moved under this name (outside code).
public interface n1_2 {
    void a();
}
