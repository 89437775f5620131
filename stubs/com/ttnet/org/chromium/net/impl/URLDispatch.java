package com.ttnet.org.chromium.net.impl;

// Stand-in for Cronet's URL dispatch holder.
public class URLDispatch {
    public State d = new State();

    public static class State {
        public boolean b;
    }
}
