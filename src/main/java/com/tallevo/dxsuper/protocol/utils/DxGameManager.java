/*
 * Keeps process-wide SDK state in one eagerly built instance: AssetsUtils fills the ids, keys,
 * address and channel settings, and setToken stores the token. Fields are plain references with no
 * synchronization, so each reader gets whatever was stored last.
 */
package com.tallevo.dxsuper.protocol.utils;

import android.content.Context;

import com.tallevo.dxsuper.protocol.sdk.DxGameConfiguration;

/**
 * Holds what dx_config.json gives (ids, keys, the server address) and the login token.
 */
public final class DxGameManager {

    private static final DxGameManager INSTANCE = new DxGameManager();

    private Context context;
    private String hsAppId;
    private String hsClientID;
    private String hsClientKey;
    private String apiUrl;
    /**
     * Starts empty rather than null, so a read before any login gets an empty token.
     */
    private String token = "";
    /**
     * Final and built with the manager, so getConfiguration never returns null and every caller
     * edits the same object.
     */
    private final DxGameConfiguration configuration = new DxGameConfiguration();

    private DxGameManager() {
    }

    public static DxGameManager getInstance() {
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
     * The server address from dx_config.json; empty when it gives none.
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

    public void setToken(String token) {
        this.token = token;
    }

    public DxGameConfiguration getConfiguration() {
        return configuration;
    }
}
