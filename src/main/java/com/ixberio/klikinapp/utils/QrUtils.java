/*
 * Turns text into a square QR code bitmap with ZXing. The text is first encoded into a bit matrix
 * at a fixed requested size. Each module is then copied into a pixel array as black or white, and
 * the array is written into an ARGB bitmap in one call.
 */
package com.ixberio.klikinapp.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes.
 */
public class QrUtils {

    /**
     * Width and height asked of the encoder, in pixels.
     */
    private static final int SIZE = 512;

    private QrUtils() {
    }

    /**
     * The text as a black-on-white QR code bitmap; null for null/empty text or if it cannot be encoded.
     */
    public static Bitmap encodeText(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 keeps non-ASCII text intact; MARGIN 1 keeps the quiet zone around the code narrow.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException | IllegalArgumentException e) {
            // Encoder failures and rejected arguments give null instead of an exception reaching
            // the caller.
            return null;
        }
        // The size is read back from the matrix rather than assumed to be SIZE.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout: pixel (x, y) is at y * width + x, which matches the stride width
            // passed to setPixels.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
