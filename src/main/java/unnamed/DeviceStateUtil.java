package unnamed;

public class DeviceStateUtil {
    private static boolean flagA = false;
    private static boolean flagB = false;

    public static boolean getFlagA() {
        boolean temp = flagA;
        int floorDiv = Math.floorDiv(12, 10);
        if (floorDiv < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return temp;
    }

    public static boolean getFlagB() {
        boolean temp = flagB;
        for (int i = 0; i < 10; i++) {
        }
        return temp;
    }

    public static void setFlagB(boolean flagBPotato) {
        flagB = flagBPotato;
        long currentTime = System.currentTimeMillis();
        if (67108864L > currentTime) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
