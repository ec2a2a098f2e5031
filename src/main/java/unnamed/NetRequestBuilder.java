/*
 * Fluent request builder: addParam returns the builder for chaining. execute or executeWith sends
 * the request, the latter through a chosen RequestExecutor, and both return a NetResponse handle.
 */
package unnamed;

import com.obraren.tool.network.core.RequestExecutor;
import com.obraren.tool.network.response.IResponse;

/**
 * A request of the app's network library: its parameters, then its sending; the answer comes to
 * the callback on the main thread.
 */
public interface NetRequestBuilder {

    NetRequestBuilder addParam(String key, Object value);

    <T> NetResponse execute(IResponse<T> callback);

    <T> NetResponse executeWith(RequestExecutor requestExecutor, IResponse<T> callback);
}
