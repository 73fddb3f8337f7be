/*
 * Holds five strings, one for each role: init, login, pay, submit and application. The constructor
 * sets all five together, and each setter changes one of them. The field names are the same as the
 * keys in the JSON text that DxModel builds, so each key lines up with one field.
 */
package com.tallevo.dxsuper.protocol.model;

public class DxModeBean {

    private String init_dx;

    private String login_dx;

    private String pay_dx;

    private String submit_dx;

    private String application_dx;

    public String getinit_dx() {
        return init_dx;
    }

    public void setinit_dx(String init_dx) {
        this.init_dx = init_dx;
    }

    public String getlogin_dx() {
        return login_dx;
    }

    public void setlogin_dx(String login_dx) {
        this.login_dx = login_dx;
    }

    public String getpay_dx() {
        return pay_dx;
    }

    public void setpay_dx(String pay_dx) {
        this.pay_dx = pay_dx;
    }

    public String getsubmit_dx() {
        return submit_dx;
    }

    public void setsubmit_dx(String submit_dx) {
        this.submit_dx = submit_dx;
    }

    public String getapplication_dx() {
        return application_dx;
    }

    public void setapplication_dx(String application_dx) {
        this.application_dx = application_dx;
    }

    /**
     * Arguments are taken in field order. Nothing checks them, so a null argument leaves that
     * field null.
     */
    public DxModeBean(String init_dx, String login_dx, String pay_dx, String submit_dx, String application_dx) {
        this.init_dx = init_dx;
        this.login_dx = login_dx;
        this.pay_dx = pay_dx;
        this.submit_dx = submit_dx;
        this.application_dx = application_dx;
    }

}
