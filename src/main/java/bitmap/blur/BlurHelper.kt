package bitmap.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt

object BlurHelper {

    fun blur(context: Context, bmp: Bitmap): Bitmap {
        //第一步缩小图片
        val SCALE = 15f
        val width = (bmp.width * 1.0f / SCALE).roundToInt()
        val height = (bmp.height * 1.0f / SCALE).roundToInt()
        val scaledBitmap = Bitmap.createScaledBitmap(bmp, width, height, false)
        //第二步添加高斯模糊
        val RADIUS = 15f
        val pixels = IntArray(scaledBitmap.width * scaledBitmap.height)
        scaledBitmap.getPixels(pixels, 0, scaledBitmap.width, 0, 0, scaledBitmap.width, scaledBitmap.height)

        val blurredBitmap = Bitmap.createBitmap(scaledBitmap.width, scaledBitmap.height, Bitmap.Config.ARGB_8888)
        blurredBitmap.setPixels(pixels, 0, blurredBitmap.width, 0, 0, blurredBitmap.width, blurredBitmap.height)

        val rs = RenderScript.create(context)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, blurredBitmap)
        val tmpOut = Allocation.createTyped(rs, tmpIn.type)

        script.setRadius(RADIUS)
        script.setInput(tmpIn)
        script.forEach(tmpOut)
        tmpOut.copyTo(blurredBitmap)

        tmpIn.destroy()
        tmpOut.destroy()
        script.destroy()
        rs.destroy()
        return blurredBitmap
    }
}
