package transport.backend;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;

import java.util.Arrays;

/**
 * Value holder for a batch of transport events plus optional extra bytes, with value-based
 * equality against any BackendRequest.
 */
public final class BackendRequestData extends BackendRequest {
    public final Iterable<EventInternal> events;
    public final byte[] extras;

    public BackendRequestData(Iterable<EventInternal> events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if(o instanceof BackendRequest) {
            BackendRequest request = (BackendRequest) o;
            Iterable<EventInternal> eventsToCompare = request.getEvents();
            // Events compare with equals and extras with Arrays.equals, so two null extras count
            // as equal; a BackendRequestData's field is read directly, any other request's through
            // getExtras.
            return this.events.equals(eventsToCompare) && (request instanceof BackendRequestData ? Arrays.equals(this.extras, ((BackendRequestData) request).extras) : Arrays.equals(this.extras, request.getExtras()));
        } else {
            return false;
        }
    }
    @Override
    public Iterable<EventInternal> getEvents() {
        return events;
    }

    @Override
    public byte[] getExtras() {
        return extras;
    }

    @Override
    public int hashCode() {
        // Mixes the events hash with 1000003 and XORs in the array content hash; null extras hash
        // to 0 through Arrays.hashCode.
        return ((events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(extras);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the bytes' contents, or "null" when extras is null.
        return "BackendRequest{events=" + events + ", extras=" + Arrays.toString(extras) + "}";
    }
}
