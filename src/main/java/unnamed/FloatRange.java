package unnamed;

public final class FloatRange {
    public float lower;
    public float upper;

    public FloatRange(float lower, float upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public boolean contains(float value) {
        return value > this.lower && value <= this.upper;
    }
}
