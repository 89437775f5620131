package com.ttnet.org.chromium.net.impl;

// Stand-in for Cronet's UrlResponseInfo as the shrunk code names it.
public class s_2 {
}
