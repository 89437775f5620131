package tnc;

// Stand-in for the ttnet TNC config source.
public enum TncSource {
    TTSERVER,
    TTREGION
}
