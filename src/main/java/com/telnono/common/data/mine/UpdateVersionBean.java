/*
 * Holds one version string as given; nothing here parses or compares it.
 */
package com.telnono.common.data.mine;

public class UpdateVersionBean {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
