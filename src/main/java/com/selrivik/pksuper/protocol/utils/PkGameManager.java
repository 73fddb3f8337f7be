/*
 * Keeps process-wide SDK state in one eagerly built instance: AssetsUtils fills the ids, keys,
 * address and channel settings, and PKGameSDKEngine reads them, with the current token, for each
 * request. Fields are plain references with no synchronization.
 */
package com.selrivik.pksuper.protocol.utils;

import android.content.Context;

import com.selrivik.pksuper.protocol.sdk.PkGameConfiguration;

/**
 * Holds what pk_config.json gives (ids, keys, the server address) and the login token.
 */
public final class PkGameManager {

    private static final PkGameManager INSTANCE = new PkGameManager();

    private Context context;
    private String hsAppId;
    private String hsClientID;
    private String hsClientKey;
    private String apiUrl;
    /**
     * Starts empty rather than null, so a role report or order sent before any login carries an
     * empty token.
     */
    private String token = "";
    /**
     * Final and built with the manager, so getConfiguration never returns null and every caller
     * edits the same object.
     */
    private final PkGameConfiguration configuration = new PkGameConfiguration();

    private PkGameManager() {
    }

    public static PkGameManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getHsAppId() {
        return hsAppId;
    }

    public void setHsAppId(String hsAppId) {
        this.hsAppId = hsAppId;
    }

    public String getHsClientID() {
        return hsClientID;
    }

    public void setHsClientID(String hsClientID) {
        this.hsClientID = hsClientID;
    }

    public String getHsClientKey() {
        return hsClientKey;
    }

    public void setHsClientKey(String hsClientKey) {
        this.hsClientKey = hsClientKey;
    }

    /**
     * The server address from pk_config.json; empty when it gives none.
     */
    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getToken() {
        return token;
    }

    /**
     * The engine reads the token while building a request, so a new value applies from the next
     * request on.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public PkGameConfiguration getConfiguration() {
        return configuration;
    }
}
