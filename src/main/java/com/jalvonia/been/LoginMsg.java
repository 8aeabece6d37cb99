/*
 * Login result holding the account, a token value and an authorization value. All three fields
 * have only getters, so none can be replaced on the object.
 */
package com.jalvonia.been;

public class LoginMsg extends BaseBean {

    private String account;
    private String tokenValue;
    /** Sent as the Authorization header of every request. */
    private String authorizationValue;

    public String getAccount() {
        return account;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public String getAuthorizationValue() {
        return authorizationValue;
    }
}
