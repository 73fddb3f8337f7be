/*
 * Serializable value holder that keeps one String per named slot: a role-report slot, four
 * app-prefixed slots whose names line up with the Application callbacks DxApplication receives
 * (create, attach base context, configuration change, terminate), and the rest named after
 * Activity lifecycle and input callbacks. Each private field is read and written only through its
 * own getter and setter, with no validation or derived state. The bean is therefore a set of
 * independent nullable strings that a caller fills and later reads back.
 */
package com.tallevo.dxsuper.protocol.bean;

import java.io.Serializable;

/**
 * Every field is a String, so a whole instance can go through Java object serialization; with no
 * declared serialVersionUID the runtime computes one from the class shape, so adding, removing or
 * renaming a field changes it and previously serialized forms stop deserializing.
 */
public class DXCheckLifeCycleBean implements Serializable {
    /**
     * No initializer, so getReportedRoleInfo returns null until setReportedRoleInfo is called; the
     * same holds for every field below.
     */
    private String reportedRoleInfo;

    public String getReportedRoleInfo() {
        return reportedRoleInfo;
    }

    /**
     * Setters overwrite without checks, so null or an empty string is stored as given and a second
     * call simply replaces the first value.
     */
    public void setReportedRoleInfo(String reportedRoleInfo) {
        this.reportedRoleInfo = reportedRoleInfo;
    }

    /**
     * Fields are declared next to their accessor pairs rather than grouped at the top; declaration
     * order has no effect on behaviour here, and Java serialization matches fields by name, not
     * position.
     */
    private String appOnCreate;

    public String getAppOnCreate() {
        return appOnCreate;
    }

    public void setAppOnCreate(String appOnCreate) {
        this.appOnCreate = appOnCreate;
    }

    private String appAttachBaseContext;

    public String getAppAttachBaseContext() {
        return appAttachBaseContext;
    }

    public void setAppAttachBaseContext(String appAttachBaseContext) {
        this.appAttachBaseContext = appAttachBaseContext;
    }

    private String appOnConfigurationChanged;

    public String getAppOnConfigurationChanged() {
        return appOnConfigurationChanged;
    }

    public void setAppOnConfigurationChanged(String appOnConfigurationChanged) {
        this.appOnConfigurationChanged = appOnConfigurationChanged;
    }

    private String appOnTerminate;

    public String getAppOnTerminate() {
        return appOnTerminate;
    }

    public void setAppOnTerminate(String appOnTerminate) {
        this.appOnTerminate = appOnTerminate;
    }

    /**
     * From here on the slots carry Activity-level callback names, kept apart from the app-prefixed
     * ones, so an Activity onCreate value and an Application onCreate value are held side by side
     * in onCreate and appOnCreate.
     */
    private String onCreate;

    public String getOnCreate() {
        return onCreate;
    }

    public void setOnCreate(String onCreate) {
        this.onCreate = onCreate;
    }

    private String onStart;

    public String getOnStart() {
        return onStart;
    }

    public void setOnStart(String onStart) {
        this.onStart = onStart;
    }

    private String onResume;

    public String getOnResume() {
        return onResume;
    }

    public void setOnResume(String onResume) {
        this.onResume = onResume;
    }

    private String onPause;

    public String getOnPause() {
        return onPause;
    }

    public void setOnPause(String onPause) {
        this.onPause = onPause;
    }

    private String onStop;

    public String getOnStop() {
        return onStop;
    }

    public void setOnStop(String onStop) {
        this.onStop = onStop;
    }

    private String onDestroy;

    public String getOnDestroy() {
        return onDestroy;
    }

    public void setOnDestroy(String onDestroy) {
        this.onDestroy = onDestroy;
    }

    private String onRestart;

    public String getOnRestart() {
        return onRestart;
    }

    public void setOnRestart(String onRestart) {
        this.onRestart = onRestart;
    }

    private String onNewIntent;

    public String getOnNewIntent() {
        return onNewIntent;
    }

    public void setOnNewIntent(String onNewIntent) {
        this.onNewIntent = onNewIntent;
    }

    private String onBackPressed;

    public String getOnBackPressed() {
        return onBackPressed;
    }

    public void setOnBackPressed(String onBackPressed) {
        this.onBackPressed = onBackPressed;
    }

    private String onKeyDown;

    public String getOnKeyDown() {
        return onKeyDown;
    }

    public void setOnKeyDown(String onKeyDown) {
        this.onKeyDown = onKeyDown;
    }

    private String onAttachedToWindow;

    public String getOnAttachedToWindow() {
        return onAttachedToWindow;
    }

    public void setOnAttachedToWindow(String onAttachedToWindow) {
        this.onAttachedToWindow = onAttachedToWindow;
    }

    private String onRequestPermissionsResult;

    public String getOnRequestPermissionsResult() {
        return onRequestPermissionsResult;
    }

    public void setOnRequestPermissionsResult(String onRequestPermissionsResult) {
        this.onRequestPermissionsResult = onRequestPermissionsResult;
    }

    private String onRestoreInstanceState;

    public String getOnRestoreInstanceState() {
        return onRestoreInstanceState;
    }

    public void setOnRestoreInstanceState(String onRestoreInstanceState) {
        this.onRestoreInstanceState = onRestoreInstanceState;
    }

    private String onSaveInstanceState;

    public String getOnSaveInstanceState() {
        return onSaveInstanceState;
    }

    public void setOnSaveInstanceState(String onSaveInstanceState) {
        this.onSaveInstanceState = onSaveInstanceState;
    }

    private String onActivityResult;

    public String getOnActivityResult() {
        return onActivityResult;
    }

    public void setOnActivityResult(String onActivityResult) {
        this.onActivityResult = onActivityResult;
    }

    private String onConfigurationChanged;

    public String getOnConfigurationChanged() {
        return onConfigurationChanged;
    }

    public void setOnConfigurationChanged(String onConfigurationChanged) {
        this.onConfigurationChanged = onConfigurationChanged;
    }
}
