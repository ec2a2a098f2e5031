package unnamed

import android.os.Build
import androidx.annotation.RequiresApi

// OpenGL ES values; GL enums are kept as UInt, plain parameters as Int or Float.
val GL_TRUE = 1
val GL_FALSE = 0

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) private val GL_SHADER_STORAGE_BUFFER = 37074.toUInt()
private val GL_VIEWPORT = 2978
private val GL_UNSIGNED_BYTE = 5121.toUInt()
val GL_FLOAT = 5126.toUInt()
private val GL_RGBA = 6408.toUInt()
private val GL_TRIANGLES = 4.toUInt()
private val GL_TRIANGLE_FAN = 6.toUInt()
val GL_TRIANGLE_STRIP = 5.toUInt()
val GL_TEXTURE0 = 33984.toUInt()
val GL_TEXTURE_EXTERNAL_OES = 36197.toUInt()
val GL_TEXTURE_MIN_FILTER = 10241.toUInt()
val GL_TEXTURE_MAG_FILTER = 10240.toUInt()
val GL_TEXTURE_WRAP_S = 10242.toUInt()
val GL_TEXTURE_WRAP_T = 10243.toUInt()
val GL_CLAMP_TO_EDGE = 33071
val GL_NEAREST = 9728.0f
val GL_LINEAR = 9729.0f
val GL_FRAMEBUFFER = 36160.toUInt()
val GL_FRAMEBUFFER_COMPLETE = 36053.toUInt()
private val GL_COLOR_ATTACHMENT0 = 36064.toUInt()
val GL_COMPILE_STATUS = 35713.toUInt()
val GL_LINK_STATUS = 35714.toUInt()
val GL_VERTEX_SHADER = 35633.toUInt()
val GL_FRAGMENT_SHADER = 35632.toUInt()
