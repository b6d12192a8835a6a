/*
 * Part of the backend stand-in (see CrmServer): one area's endpoints.
 */
package crmserver;

public interface Routes {
    void register(CrmServer server);
}
