package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdProviderFactory {

    @NonNull
    AdLoader2 createAdLoader(@NonNull Context context, @NonNull AdParams adParams);


}
