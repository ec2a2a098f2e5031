// Stand-in for Matisse (com.zhihu.matisse, refused): picks images through the system picker and
// hands back their file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
  private final Activity activity;

  private Matisse(Activity activity) {
    this.activity = activity;
  }

  public static Matisse from(Activity activity) {
    return new Matisse(activity);
  }

  public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
    // mediaTypeExclusive is ignored here; Matisse uses it to keep one selection to one media type.
    return new SelectionCreator(activity, mimeTypes);
  }

  /** The file path of each picked image: MediaStore's path where it has one, else the uri. */
  public static List<String> obtainPathResult(Intent data) {
    List<Uri> uris = new ArrayList<>();
    if (data.getClipData() != null) {
      for (int i = 0; i < data.getClipData().getItemCount(); i++) {
        uris.add(data.getClipData().getItemAt(i).getUri());
      }
    } else if (data.getData() != null) {
      uris.add(data.getData());
    }
    List<String> paths = new ArrayList<>();
    for (Uri uri : uris) {
      paths.add(pathOf(uri));
    }
    return paths;
  }

  private static String pathOf(Uri uri) {
    if ("file".equals(uri.getScheme())) {
      return uri.getPath();
    }
    String[] projection = {MediaStore.Images.Media.DATA};
    try (Cursor cursor = com.blankj.utilcode.util.Utils.getApp().getContentResolver()
        .query(uri, projection, null, null, null)) {
      if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
        return cursor.getString(0);
      }
    }
    return uri.toString();
  }
}
