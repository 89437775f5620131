package com.ttnet.org.chromium.net;

// Stand-in for Cronet's cellular signal strength monitor.
public class AndroidCellularSignalStrength {
}
