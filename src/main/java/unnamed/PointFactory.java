package unnamed;

public interface PointFactory {
    Highlight createPoint(float xAxisValue, float spanIndex);
}
