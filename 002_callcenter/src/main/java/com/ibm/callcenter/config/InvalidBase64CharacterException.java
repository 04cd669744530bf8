/*
 * Unchecked exception, visible only inside its package, that carries just a message; code catching
 * IllegalArgumentException also catches it.
 */
package com.ibm.callcenter.config;

/**
 *
 * @Description base64非法字符异常
 */
class InvalidBase64CharacterException extends IllegalArgumentException {
    InvalidBase64CharacterException(String message) {
        super(message);
    }
}
