package com.ys.yunfan.data.response;

/**
 * Response envelope {errorCode, message, data}. The typed responses extend it with their data
 * class; a service method may also declare CommonResponse&lt;T&gt; itself.
 */
public class CommonResponse<T> {
    private int errorCode;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + "errorCode=" + errorCode + ", message='" + message + '\'' + ", data=" + data + '}';
    }
}
