// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is served by
// Google's repository only): the one method that the generated-style binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
