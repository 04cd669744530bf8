/*
 * Checked base exception for the application, so callers must catch or declare it; every
 * constructor only forwards its arguments to the matching Exception constructor.
 */
package com.ibm.callcenter.exception;

/**
 * 小M异常基类
 *
 */
public class XiaoMException extends Exception {
    private static final long serialVersionUID = 1L;

    public XiaoMException() {
        super();
    }
    public XiaoMException(String message) {
        super(message);
    }
    public XiaoMException(String message, Throwable cause) {
        super(message, cause);
    }
    public XiaoMException(Throwable cause) {
        super(cause);
    }
    /**
     * Lets callers disable suppression or writable stack traces.
     */
    public XiaoMException(String message, Throwable cause,
            boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
