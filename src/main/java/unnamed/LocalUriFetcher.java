package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A base {@link DataFetcher} for loading data from local Uris.
 *
 * @param <T> The type of the data that will be decoded.
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
  private final Uri uri;
  private final ContentResolver contentResolver;
  private T data;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  /**
   * Returns the source of the resulting data.
   */
  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  @Override
  public final void loadData(@NonNull Priority priority,
          @NonNull DataCallback<? super T> callback) {
    try {
      data = openResource(uri, contentResolver);
    } catch (FileNotFoundException e) {
      Log.isLoggable("LocalUriFetcher", Log.DEBUG);

      callback.onLoadFailed(e);
      return;
    }
    callback.onDataReady(data);
  }

  /**
   * Closes the resource required to decode data.
   */
  @Override
  public void cleanup() {
    if (data != null) {
      try {
        closeResource(data);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public void cancel() {
  }

  protected abstract void closeResource(T data) throws IOException;

  /**
   * Opens the resource to be decoded from a given Uri.
   *
   * @param contentResolver The {@link ContentResolver} to use to open the Uri.
   * @param uri The Uri to open.
   */
  protected abstract T openResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException;
}
