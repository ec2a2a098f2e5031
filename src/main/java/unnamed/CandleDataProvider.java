package unnamed;

import com.github.mikephil.charting.data.CandleData;

/**
 * Interface that provides everything there is to know about the candle data.
 */
public interface CandleDataProvider extends ChartDataProvider {
    CandleData getCandleData();
}
