/*
 * Immutable result made only through success or failure, because the constructor is private;
 * failure always carries null data.
 */
package unnamed;

/** The answer of a request: the data read from the server, or a failure. */
public final class ResponseResult<T> {

    private final boolean success;
    private final T data;

    private ResponseResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    /**
     * success(null) is allowed, so null data alone does not mean failure; check isSuccess instead.
     */
    public static <T> ResponseResult<T> success(T data) {
        return new ResponseResult<>(true, data);
    }

    public static <T> ResponseResult<T> failure() {
        return new ResponseResult<>(false, null);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
