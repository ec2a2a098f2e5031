package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser<ShapeData> {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();
    private static final JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("c", "v", "i", "o");

    private ShapeDataParser() {
    }

    @Override
    public ShapeData parse(JsonReader jsonReader, float scale) throws IOException {
        // Sometimes the points data is in a array of length 1.
        // [ { "v": [] } ]
        // We want to unwrap it.
        if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            jsonReader.beginArray();
        }

        jsonReader.beginObject();
        List<PointF> points = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(SHAPE_KEYS)) {
                case 0:
                    closed = jsonReader.nextBoolean();
                    break;
                case 1:
                    points = PointListParser.parsePoints(jsonReader, scale);
                    break;
                case 2:
                    inTangents = PointListParser.parsePoints(jsonReader, scale);
                    break;
                case 3:
                    outTangents = PointListParser.parsePoints(jsonReader, scale);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();

        if (jsonReader.peek() == JsonReader.Token.END_ARRAY) {
            jsonReader.endArray();
        }

        if (points == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (points.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }
        int length = points.size();
        PointF vertex = points.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        for (int i = 1; i < length; i++) {
            PointF point = points.get(i);
            PointF previousPoint = points.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);
            PointF vertex1 = PointUtils.combine(previousPoint, cp1);
            PointF vertex2 = PointUtils.combine(point, cp2);
            curves.add(new CubicCurveData(vertex1, vertex2, point));
        }

        if (closed) {
            PointF point = points.get(0);
            PointF previousPoint = points.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF vertex1 = PointUtils.combine(previousPoint, cp1);
            PointF vertex2 = PointUtils.combine(point, cp2);
            curves.add(new CubicCurveData(vertex1, vertex2, point));
        }
        return new ShapeData(vertex, closed, curves);
    }
}
