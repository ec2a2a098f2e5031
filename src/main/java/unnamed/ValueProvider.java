package unnamed;

public interface ValueProvider {

    NetRequestBuilder get(String str);

    NetRequestBuilder resolve(String str);
}
