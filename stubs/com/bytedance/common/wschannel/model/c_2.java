package com.bytedance.common.wschannel.model;

// Stand-in for a WsChannel model class whose class loader reads the message bundles.
public class c_2 {
}
