// Stand-in for the JieLi SDK's hex formatter.
package com.jieli.bluetooth.utils;

public final class CHexConver {

    public static String byte2HexStr(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
