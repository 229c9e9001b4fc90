package com.weldatra.sdk.host;

/** Stand-in for the SDK's signed-in account. */
public class GPUserResult {
    private final String accountNo;
    private final String token;

    GPUserResult(String accountNo, String token) {
        this.accountNo = accountNo;
        this.token = token;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getToken() {
        return token;
    }
}
