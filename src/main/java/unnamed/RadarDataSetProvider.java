package unnamed;

import com.github.mikephil.charting.data.RadarEntry;

public interface RadarDataSetProvider extends EntryDataSet<RadarEntry> {
    int getColor();

    float getLineWidth();

    int getFillColor();

    float getFillAlpha();

    float getHighlightLineWidth();

    int getHighlightColor();

    boolean isDrawFilled();
}
