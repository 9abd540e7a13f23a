/*
 * An id and status pair whose package-private fields are set once in the constructor and have no
 * getters.
 */
package app.status.core.data;

/** A status as read from StatusDatabase. */
public class StatusItem2 {
    String status;
    int id;

    public StatusItem2(String status, int id) {
        this.status = status;
        this.id = id;
    }
}
