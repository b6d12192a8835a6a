/*
 * Part of the backend stand-in (see CrmServer): an error answer, sent as
 * {"message":...,"status_code":status} with that HTTP status.
 */
package crmserver;

public class ApiError extends RuntimeException {
    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
