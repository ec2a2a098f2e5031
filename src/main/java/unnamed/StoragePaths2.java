package unnamed;

import android.os.Environment;

import com.obraren.step_obraren.StringDecoderUtil;

import java.io.File;

public interface StoragePaths2 {
    String EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getPath();
    String APP_DIR = EXTERNAL_ROOT + File.separator+ StringDecoderUtil.decodeString("");
}
