// Stand-in for room-rxjava2's exception (not served here): a query for a Single found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public EmptyResultSetException(String message) {
        super(message);
    }
}
