/*
 * Unchecked exception that carries a numeric error code with its message, so methods can throw it
 * without declaring it.
 */
package com.selmetix.base;

public class ApiException extends RuntimeException {
    private int errorCode;

    public ApiException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

}
