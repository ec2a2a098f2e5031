package unnamed;

public class ListenerHolder {

    private static boolean enabled;

    private static Listener listener;


    public static void setEnabled(boolean enabled) {
        ListenerHolder.enabled = enabled;
        if (listener != null) {
            listener.init();
        }
    }

    public static void release() {
        if (listener != null) {
            listener.release();
        }
    }

    public interface Listener {
        public void release();

        public void init();
    }

}
