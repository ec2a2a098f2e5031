package unnamed;

import com.github.mikephil.charting.data.ScatterData;

public interface ScatterDataProvider extends ChartDataProvider {
    ScatterData getScatterData();
}
