/*
 * Holds a request's method code, URL, headers and parameters. Null maps are replaced by empty
 * ones, so the getters never return a null map.
 */
package unnamed;

import java.util.HashMap;

/** What a request sends: its method (1 GET, 2 POST), url, headers and parameters. */
public class NetRequestBody {

    /**
     * Only GET is named here; any other int passes through the constructor unchecked.
     */
    public static final int GET = 1;

    private final int method;
    private final String url;
    private final HashMap<String, String> headers;
    private final HashMap<String, Object> params;

    public NetRequestBody(int method, String url, HashMap<String, String> headers, HashMap<String, Object> params) {
        this.method = method;
        this.url = url;
        // Non-null maps are kept as given and not copied, so the caller's later changes show
        // through the getters.
        this.headers = headers == null ? new HashMap<>() : headers;
        this.params = params == null ? new HashMap<>() : params;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
