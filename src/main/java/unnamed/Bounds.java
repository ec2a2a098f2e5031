package unnamed;

public class Bounds {
    /**
     * bounds left point
     */
    public int left;
    /**
     * bounds top point
     */
    public int top;
    /**
     * bounds right point
     */
    public int right;
    /**
     * bounds bottom point
     */
    public int bottom;

    public int width,height;

    public int marginLeft,marginTop;

    public int centerX(){
       return left + computeWidth()/2;
    }


    public int computeWidth(){
        return right - left;
    }
}
