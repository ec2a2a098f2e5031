/*
 * Holds the sent NetRequestBody, which is set once in the constructor.
 */
package unnamed;

/** The handle of a sent request: what was sent. */
public class NetResponse {

    private final NetRequestBody request;

    public NetResponse(NetRequestBody request) {
        this.request = request;
    }
}
