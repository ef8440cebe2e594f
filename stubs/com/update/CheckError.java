// Replacement for the update library's failure (com.update): why the check failed.
package com.update;

public class CheckError {
    private final String errorMsg;

    CheckError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
