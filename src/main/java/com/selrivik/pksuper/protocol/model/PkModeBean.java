/*
 * Holds five fully qualified class-name strings, one per hook: init, login, pay, submit and
 * application. The field names equal the JSON keys in the text that PkModel builds. Each getter
 * and setter reads or writes its field unchanged. The only constructor takes all five values in
 * declaration order, so there is no no-argument constructor.
 */
package com.selrivik.pksuper.protocol.model;

public class PkModeBean {
    private String init_pk;
    private String login_pk;
    private String pay_pk;
    private String submit_pk;
    private String application_pk;

    public String getInit_pk() {
        return init_pk;
    }

    public void setInit_pk(String init_pk) {
        this.init_pk = init_pk;
    }

    public String getLogin_pk() {
        return login_pk;
    }

    public void setLogin_pk(String login_pk) {
        this.login_pk = login_pk;
    }

    public String getPay_pk() {
        return pay_pk;
    }

    public void setPay_pk(String pay_pk) {
        this.pay_pk = pay_pk;
    }

    public String getSubmit_pk() {
        return submit_pk;
    }

    public void setSubmit_pk(String submit_pk) {
        this.submit_pk = submit_pk;
    }

    public String getApplication_pk() {
        return application_pk;
    }

    public void setApplication_pk(String application_pk) {
        this.application_pk = application_pk;
    }

    public PkModeBean(String init_pk, String login_pk, String pay_pk, String submit_pk, String application_pk) {
        this.init_pk = init_pk;
        this.login_pk = login_pk;
        this.pay_pk = pay_pk;
        this.submit_pk = submit_pk;
        this.application_pk = application_pk;
    }
}
