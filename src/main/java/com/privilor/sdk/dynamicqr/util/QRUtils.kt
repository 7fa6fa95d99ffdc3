/*
 * Turns a content string into a square QR bitmap and stamps it. The ZXing bit matrix is painted
 * pixel by pixel in two colours, then a logo is drawn centred on top, then a text watermark near
 * the bottom-right corner. Both overlays draw through a Canvas onto the same bitmap, so they must
 * follow the matrix fill, and the watermark, drawn last, lies over the logo wherever they meet.
 */
package com.privilor.sdk.dynamicqr.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.privilor.sdk.R
import java.util.EnumMap

internal class QRUtils {

    @WorkerThread
    internal fun generateQRImageFromPassData(context: Context, content: String, size: Int, color: Int, bgColor: Int): Bitmap? {
        val multiFormatWriter = MultiFormatWriter()
        return try {
            val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            // Zero margin removes the quiet zone, so the code fills the bitmap edge to edge.
            hintMap[EncodeHintType.MARGIN] = 0
            // The bitmap takes the matrix's own width and height, which ZXing may make larger than
            // size.
            val bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, size, size, hintMap)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 has no alpha channel, so any transparency in color or bgColor is lost.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Set modules get color, clear modules get bgColor.
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) color else bgColor)
                }
            }

            addLogo(context, bmp)
            addWatermark(context, bmp, color)

            bmp
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Adds logo to the image.
     *
     * @param context        Context instance
     * @param imageBitmap Image to add logo.
     */
    private fun addLogo(context: Context, imageBitmap: Bitmap) {
        val sourceDrawable = ContextCompat.getDrawable(context, R.drawable.ic_pass_app_black)
        var sourceWrapped = sourceDrawable!!

        // Below API 21 the drawable is wrapped and mutated through DrawableCompat before drawing;
        // from 21 on it is drawn as loaded.
        sourceWrapped = if (Build.VERSION.SDK_INT < 21) {
            DrawableCompat.wrap(sourceWrapped).mutate()
        } else {
            sourceWrapped
        }

        // Render the drawable into a bitmap
        var srcBitmap = Bitmap.createBitmap(sourceWrapped.intrinsicWidth, sourceWrapped.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            sourceWrapped.setBounds(0, 0, canvas.width, canvas.height)
            sourceWrapped.draw(canvas)
        }

        // The logo target is an eighth of the code's width, e.g. 512 gives 64.
        val finalSize = imageBitmap.width / 8

        // Only shrinks or keeps width: a logo narrower than finalSize stays at its intrinsic size.
        // Both axes scale to finalSize, so a non-square logo comes out square, e.g. 96×48 with
        // finalSize 64 gives factors 0.667 and 1.333 and a 64×64 result.
        if (finalSize <= srcBitmap.width) {
            val width = srcBitmap.width
            val height = srcBitmap.height

            // calculate the scale
            val scaleWidth = finalSize.toFloat() / width
            val scaleHeight = finalSize.toFloat() / height
            val matrix = Matrix()

            // resize the bitmap
            matrix.postScale(scaleWidth, scaleHeight)
            // recreate the new Bitmap
            val resizedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, false)


            // recycle the old/previous bitmap
            srcBitmap.recycle()
            srcBitmap = resizedBitmap
        }
        // E.g. width 512, logo width 64: (512 - 64) / 2 = 224.
        val centerX = (imageBitmap.width - srcBitmap.width) / 2
        // The logo keeps its own height, so the vertical offset is computed from it.
        val centerY = (imageBitmap.height - srcBitmap.height) / 2

        val canvas = Canvas(imageBitmap)

        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(srcBitmap, centerX.toFloat(), centerY.toFloat(), paint)
    }

    /**
     * Adds 'Pass|App' watermark to the image.
     *
     * @param context        Context instance
     * @param imageBitmap Image to add watermark.
     */
    private fun addWatermark(context: Context, imageBitmap: Bitmap, color: Int) {
        val canvas = Canvas(imageBitmap)
        val myText = "Pass|App"

        val myPaint = Paint()
        myPaint.color = color
        myPaint.textSize = context.resources.getDimensionPixelSize(R.dimen.signature_font_size).toFloat()
        myPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        // Text starts at four fifths of the width with its baseline a quarter of the text size
        // above the bottom, e.g. 512×512 and text size 40 give x 409.6 and baseline 502; text
        // wider than the last fifth is cut off at the edge.
        canvas.drawText(myText, (4 * imageBitmap.width).toFloat() / 5, (imageBitmap.height - myPaint.textSize / 4), myPaint)
    }
}
