package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A DataFetcher for fetching an {@link android.content.res.AssetFileDescriptor} from local
 * storage.
 */
public final class AssetFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    protected AssetFileDescriptor openResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return assetFileDescriptor;
    }

    @Override
    protected void closeResource(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    @NonNull
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
