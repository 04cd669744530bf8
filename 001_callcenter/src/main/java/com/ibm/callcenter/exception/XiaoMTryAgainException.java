/*
 * Checked subtype of XiaoMException whose constructors all pass their arguments straight to the
 * base; a catch for XiaoMException also catches it, so a handler for this type must come first.
 */
package com.ibm.callcenter.exception;

/**
 * 重新尝试异常类
 *
 */
public class XiaoMTryAgainException extends XiaoMException {
    private static final long serialVersionUID = 1L;

    public XiaoMTryAgainException() {
        super();
    }
    public XiaoMTryAgainException(String message) {
        super(message);
    }
    public XiaoMTryAgainException(String message, Throwable cause) {
        super(message, cause);
    }
    public XiaoMTryAgainException(Throwable cause) {
        super(cause);
    }
    public XiaoMTryAgainException(String message, Throwable cause,
            boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
