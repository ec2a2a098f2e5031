package unnamed;

public class Constants {

    public static final int NONE = 0;

    static {
        StringDecoder.decode("UA==");
    }


}
