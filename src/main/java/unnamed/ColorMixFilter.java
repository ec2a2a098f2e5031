package unnamed;

import android.graphics.Color;
import android.opengl.GLES20;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.BaseFilter;
import com.otaliastudios.cameraview.filter.TwoParameterFilter;
import com.otaliastudios.opengl.core.Egloo;

public class ColorMixFilter extends BaseFilter implements TwoParameterFilter {

    private int firstColor = 0xFFFF00FF;
    private int secondColor = 0xFFFFFF00;

    private int firstLocation = -1;
    private int secondLocation = -1;


    @SuppressWarnings("WeakerAccess")
    public void setSecondColor(@ColorInt int color) {
        this.secondColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }

    @SuppressWarnings("WeakerAccess")
    public void setFirstColor(@ColorInt int color) {
        this.firstColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public void setParameter1(float value) {
        setFirstColor((int) (value * 0xFFFFFF));
    }


    @ColorInt
    public int getSecondColor() {
        return secondColor;
    }

    @Override
    public void setParameter2(float value) {
        setSecondColor((int) (value * 0xFFFFFF));
    }


    @ColorInt
    public int getFirstColor() {
        return firstColor;
    }


    @Override
    protected void onPreDraw(long timestampUs, @NonNull float[] transformMatrix) {
        super.onPreDraw(timestampUs, transformMatrix);

        float[] first = {
                Color.red(firstColor) / 255.0F,
                Color.green(firstColor) / 255.0F,
                Color.blue(firstColor) / 255.0F
        };
        float[] second = {
                Color.red(secondColor) / 255.0F,
                Color.green(secondColor) / 255.0F,
                Color.blue(secondColor) / 255.0F
        };

        GLES20.glUniform3fv(firstLocation, 1, first, 0);
        Egloo.checkGlError("glUniform3fv");
        GLES20.glUniform3fv(secondLocation, 1, second, 0);
        Egloo.checkGlError("glUniform3fv");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        firstLocation = -1;
        secondLocation = -1;
    }

    @SuppressWarnings("unused")
    @NonNull
    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "uniform vec3 first;\n"
                + "uniform vec3 second;\n"
                + "varying vec2 vTextureCoord;\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  float energy = (color.r + color.g + color.b) * 0.3333;\n"
                + "  vec3 new_color = (1.0 - energy) * first + energy * second;\n"
                + "  gl_FragColor = vec4(new_color.rgb, color.a);\n"
                + "}\n";
    }

    @Override
    public float getParameter1() {
        int color = getFirstColor();
        int alpha = 0;
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
                / (float)0xffffff;
    }

    @Override
    public float getParameter2() {
        int color = getSecondColor();
        int alpha = 0;
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
                / (float)0xffffff;
    }

    @Override
    public void onCreate(int source) {
        super.onCreate(source);
        this.firstLocation = GLES20.glGetUniformLocation(source, "first");
        Egloo.checkGlProgramLocation(firstLocation, "first");
        this.secondLocation = GLES20.glGetUniformLocation(source, "second");
        Egloo.checkGlProgramLocation(secondLocation, "second");
    }

}
