package unnamed;

import com.obraren.step_obraren.StringDecoder;

public class Constants {

    public static final int NONE = 0;

    static {
        StringDecoder.decode("UA==");
    }


}
