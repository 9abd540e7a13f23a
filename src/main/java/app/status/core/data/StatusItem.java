/*
 * A mutable row holder filled through its setters; setText stores the string that getStatus
 * returns.
 */
package app.status.core.data;

/** One row of a status list: a status (view type 1) or an ad row (view type 2). */
public class StatusItem {
    private String status;
    private int id;
    /**
     * Starts at 0 until setViewType runs, and 0 matches neither row kind.
     */
    private int viewType;

    public void setText(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
