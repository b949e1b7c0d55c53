// Stand-in for the cast SDK's command error.
package com.castsdk.service.command;

public class ServiceCommandError {

    private final int code;

    public ServiceCommandError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
