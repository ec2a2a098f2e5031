package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface ChartDataSource extends ChartDataSet<Entry> {

    ChartFormatter getFormatter();

    float getLineWidth();
}
