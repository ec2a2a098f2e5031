package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegionSet {

    @VisibleForTesting
    final List<WeightedRegion> candidates;

    private RegionSet(@NonNull List<WeightedRegion> candidates) {
        this.candidates = candidates;
    }

    @NonNull
    private static RectF rectAround(@NonNull PointF center, float width, float height) {
        float x = center.x, y = center.y;
        float hw = width / 2f, hh = height / 2f;
        return new RectF(x - hw, y - hh, x + hw, y + hh);
    }

    @NonNull
    public static RegionSet fromPoint(@NonNull Item item, @NonNull PointF point, int weight) {
        float hotWidth = item.getWidth() * 0.05f;
        float hotHeight = item.getHeight() * 0.05f;
        RectF probe = rectAround(point, hotWidth, hotHeight);
        return fromRect(item, probe, weight, true);
    }

    @NonNull
    public static RegionSet fromPointDefault(@NonNull Item item, @NonNull PointF point) {
        return fromPoint(item, point, 1000);
    }

    @NonNull
    public static RegionSet fromRect(@NonNull Item item, @NonNull RectF mainRect, int weight, boolean includeExpanded) {
        List<WeightedRegion> raw = new ArrayList<>();
        PointF center = new PointF(mainRect.centerX(), mainRect.centerY());
        float w = mainRect.width(), h = mainRect.height();

        raw.add(new WeightedRegion(mainRect, weight));

        if (includeExpanded) {
            float expandFactor = 1.5f;
            RectF bigger = rectAround(center, w * expandFactor, h * expandFactor);
            raw.add(new WeightedRegion(bigger, Math.round(weight * 0.1f)));
        }

        List<WeightedRegion> attached = new ArrayList<>();
        for (WeightedRegion r : raw) {
            attached.add(r.attachItem(item));
        }
        return new RegionSet(attached);
    }

    @NonNull
    public <T> List<T> takeTop(int n, @NonNull ItemFactory<T> itemFactory) {
        List<T> results = new ArrayList<>();
        Collections.sort(candidates);

        for (WeightedRegion r : candidates) {
            results.add(itemFactory.create(r.rect, r.weight));
        }

        int cap = Math.min(n, results.size());
        return results.subList(0, cap);
    }

    @NonNull
    public RegionSet transform(@NonNull ItemFactory factory) {
        List<WeightedRegion> transformed = new ArrayList<>();
        for (WeightedRegion r : candidates) {
            transformed.add(r.transform(factory));
        }
        return new RegionSet(transformed);
    }

}
