/*
 * Holds two strings, service_agreement and privacy_clause, each read and written through its own
 * getter and setter; both stay null until set.
 */
package com.telnono.common.data.work;

public class AgreementBean {

    private String service_agreement;
    private String privacy_clause;

    public String getService_agreement() {
        return service_agreement;
    }

    public void setService_agreement(String service_agreement) {
        this.service_agreement = service_agreement;
    }

    public String getPrivacy_clause() {
        return privacy_clause;
    }

    public void setPrivacy_clause(String privacy_clause) {
        this.privacy_clause = privacy_clause;
    }
}
