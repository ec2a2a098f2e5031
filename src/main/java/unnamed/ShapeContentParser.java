package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeContentParser {
    private static JsonReader.Options shapeKeys = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "w", "lc", "lj", "ml", "hd", "d");
    private static final JsonReader.Options propertyKeys = JsonReader.Options.of("p", "k");
    private static final JsonReader.Options itemKeys = JsonReader.Options.of("n", "v");

    static GradientStroke parse(JsonReader jsonReader, LottieComposition composition) throws IOException {
        String name = null;
        ShapeStroke.LineCapType capType = null;
        List<FloatValue> gradientPoints = new ArrayList<>();
        GradientColorValue gradientColor = null;
        PointValue gradientStartPoint = null;
        PointValue gradientEndPoint = null;
        float miterLimit = 0f;

        ShapeStroke.LineJoinType joinType = null;
        FloatValue dashOffset = null;
        boolean hidden = false;

        IntegerValue opacity = null;
        FloatValue width = null;
        GradientType gradientType = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(shapeKeys)) {
                case 0:
                    name = jsonReader.nextString();
                    break;
                case 1:
                    int keyCount = -1;
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        switch (jsonReader.selectName(propertyKeys)) {
                            case 0:
                                keyCount = jsonReader.nextInt();
                                break;
                            case 1:
                                gradientColor = AnimatableParser.parseGradientColor(jsonReader, composition, keyCount);
                                break;
                            default:
                                jsonReader.skipName();
                                jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 2:
                    opacity = AnimatableParser.parseInteger(jsonReader, composition);
                    break;
                case 3:
                    gradientType = jsonReader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    gradientStartPoint = AnimatableParser.parsePoint(jsonReader, composition);
                    break;
                case 5:
                    gradientEndPoint = AnimatableParser.parsePoint(jsonReader, composition);
                    break;
                case 6:
                    width = AnimatableParser.parseFloat(jsonReader, composition);
                    break;
                case 7:
                    capType = ShapeStroke.LineCapType.values()[jsonReader.nextInt() - 1];
                    break;
                case 8:
                    joinType = ShapeStroke.LineJoinType.values()[jsonReader.nextInt() - 1];
                    break;
                case 9:
                    miterLimit = (float) jsonReader.nextDouble();
                    break;
                case 10:
                    hidden = jsonReader.nextBoolean();
                    break;
                case 11:
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        String n = null;
                        FloatValue val = null;
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            switch (jsonReader.selectName(itemKeys)) {
                                case 0:
                                    n = jsonReader.nextString();
                                    break;
                                case 1:
                                    val = AnimatableParser.parseFloat(jsonReader, composition);
                                    break;
                                default:
                                    jsonReader.skipName();
                                    jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                        if (n.equals("o")) {
                            dashOffset = val;
                        } else if (n.equals("d") || n.equals("g")) {
                            composition.setHasDashPattern(true);
                            gradientPoints.add(val);
                        }
                    }
                    jsonReader.endArray();
                    if (gradientPoints.size() == 1) {
                        // A single dash entry is duplicated.
                        gradientPoints.add(gradientPoints.get(0));
                    }
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
            }
        }

        return new GradientStroke(name, gradientType, gradientColor, opacity, gradientStartPoint, gradientEndPoint, width, capType, joinType, miterLimit, gradientPoints, dashOffset, hidden);
    }
}
