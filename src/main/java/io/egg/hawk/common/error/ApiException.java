/*
 * Unchecked exception that carries a numeric API error code along with its message.
 */
package io.egg.hawk.common.error;

public class ApiException extends RuntimeException {
    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * True only for codes 40001 and 41001; any other code gives false.
     */
    public boolean isAuthError() {
      return code == 40001 || code == 41001;
    }
}
