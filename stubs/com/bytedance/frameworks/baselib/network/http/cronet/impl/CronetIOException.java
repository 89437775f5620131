// Stand-in for ttnet's Cronet failure: the HTTP status (0 when none came back) and the stack's own error code.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

public class CronetIOException extends IOException {
    private final int statusCode;
    private final int cronetInternalErrorCode;

    public CronetIOException(String message, int statusCode, int cronetInternalErrorCode) {
        super(message);
        this.statusCode = statusCode;
        this.cronetInternalErrorCode = cronetInternalErrorCode;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public int getCronetInternalErrorCode() {
        return this.cronetInternalErrorCode;
    }
}
