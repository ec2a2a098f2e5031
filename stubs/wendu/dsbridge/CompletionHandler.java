/*
 * Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served by Maven Central): the
 * answer of an asynchronous bridge call, handed back to the page's callback by DWebView.
 */
package wendu.dsbridge;

/**
 * Not generic and takes strings, unlike DSBridge's CompletionHandler<T>.
 */
public interface CompletionHandler {

    void complete(String retValue);

    void complete();

    void setProgressData(String value);
}
