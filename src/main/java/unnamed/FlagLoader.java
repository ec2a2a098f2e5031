package unnamed;

import android.os.Build;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;

public class FlagLoader {
    private final static String prefKey = StringDecoder.decodeString("");

    private static boolean storedFlag;

    private static boolean negatedFlag = false;

    private static boolean syncedFlag = false;

    private static void fetchStoredFlag() {
        RemoteRequests.requestCinemaStatus(new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                handleResult(response);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }


            public void handleResult(Boolean c2) {
                StringDecoder.decodeString("");
                String cs2 = StringDecoder.decodeString("") + c2;
                storedFlag = c2;
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                long ms = 0x4000000L;
                if (ms > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public static boolean getStoredFlag() {
        long ms = 0x4000000L;
        boolean t = storedFlag;
        if (ms > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return t;
    }

    public static void initialize() {
        fetchStoredFlag();
        fetchNegatedFlag();
        fetchSyncedFlag();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private static void fetchSyncedFlag() {


        RemoteRequests.requestDailyTask(new IResponse<Boolean>() {

            @Override
            public void onFailure(String code, String msg) {

                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                syncedFlag = false;
                if(Math.floorDiv(12,10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                handleResult(response);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }


            public void handleResult(Boolean c) {


                StringDecoder.decodeString("");
                String cs = StringDecoder.decodeString("") + c;
                syncedFlag = c;
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if(Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private static void fetchNegatedFlag() {


        RemoteRequests.requestStepRecord(new IResponse<Boolean>() {

            @Override
            public void onFailure(String code, String msg) {

                StringDecoder.decodeString("");
                StringDecoder.decodeString("");
                long ms = 0x4000000L;
                if (ms > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onSuccess(Boolean response) {
                handleResult(response);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }


            public void handleResult(Boolean c1) {

                StringDecoder.decodeString("");
                String cs1 = StringDecoder.decodeString("") + !c1;
                negatedFlag = !c1;
                long ms = 0x4000000L;
                if (ms > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        long ms = 0x4000000L;
        if (ms > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
