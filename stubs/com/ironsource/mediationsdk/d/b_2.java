// Stand-in for IronSource's error, class d.b_2 as the app calls it: an error code with a message.
package com.ironsource.mediationsdk.d;

public class b_2 {
    private final int code;
    private final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // The message.
    public String b() {
        return message;
    }

    @Override
    public String toString() {
        return "IronSourceError{code=" + code + ", message=" + message + "}";
    }
}
