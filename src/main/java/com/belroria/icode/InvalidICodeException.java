/*
 * Unchecked exception that the parser throws on bad format, unknown characters or a failed CRC
 * match. The constructors pass straight to RuntimeException.
 */
package com.belroria.icode;

public class InvalidICodeException extends RuntimeException {

    private static final long serialVersionUID = -3472293154403710745L;

    public InvalidICodeException() {
    }

    public InvalidICodeException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidICodeException(String message) {
        super(message);
    }

    public InvalidICodeException(Throwable cause) {
        super(cause);
    }
}
