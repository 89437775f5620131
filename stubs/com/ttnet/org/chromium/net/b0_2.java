package com.ttnet.org.chromium.net;

// Stand-in for a Cronet marker object created when a task runs on its own thread.
public class b0_2 {
}
