// Stand-in for the cloud SDK's sign-in request: account, device key, name and type ("1" phone, "2" TV), and the app package or country.
package com.libsdk.networking.retrofit;

public class UserLoginRequestModel {

    public final String email;
    public final String password;
    public final String key;
    public final String name;
    public final String type;
    public final String token;
    public final String country;

    public UserLoginRequestModel(String email, String password, String key, String name, String type, String token, String country) {
        this.email = email;
        this.password = password;
        this.key = key;
        this.name = name;
        this.type = type;
        this.token = token;
        this.country = country;
    }
}
