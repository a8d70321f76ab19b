package com.evladex.configapi.api;

/**
 * Represents the environment in which the code is being executed.
 */
public enum Environment {
    /**
     * The client environment.
     */
    CLIENT,

    /**
     * The common environment.
     */
    COMMON,

    /**
     * The server environment.
     */
    SERVER,

}
