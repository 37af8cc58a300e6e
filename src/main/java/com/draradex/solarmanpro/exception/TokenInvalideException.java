/*
 * An IOException carrying only a message; OkHttp passes an IOException thrown from an interceptor
 * to the call's failure path.
 */
package com.draradex.solarmanpro.exception;

import java.io.IOException;

/**
 * No usable access token for a request that needs one. Thrown from an OkHttp interceptor, so it
 * is an IOException.
 */
public class TokenInvalideException extends IOException {

    public TokenInvalideException(String message) {
        super(message);
    }
}
