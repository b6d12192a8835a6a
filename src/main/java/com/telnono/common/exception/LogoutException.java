package com.telnono.common.exception;

/**
 * The server answered 401: the saved login is no longer valid.
 */
public class LogoutException extends Exception {
    public LogoutException(String message) {
        super(message);
    }
}
