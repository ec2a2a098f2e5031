package unnamed;

import android.os.Environment;

import com.obraren.step_obraren.StringDecoderUtil;

import java.io.File;

public interface StoragePaths {

    String externalStorageDir = Environment.getExternalStorageDirectory().getPath();

    String storageDirPath = externalStorageDir + File.separator + StringDecoderUtil.decodeString("");

}
