/*
 * Unchecked exception that carries an integer error code along with its message.
 */
package com.eltavel.Data.http.exception;

public class FaultException extends RuntimeException {
    private int errorCode;

    public FaultException(int code, String error_msg) {
        super(error_msg);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
