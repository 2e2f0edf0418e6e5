// Stand-in for the AppLovin MAX SDK (not served): why a load or display failed.
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
