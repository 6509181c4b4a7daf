/*
 * Cuts a Bitmap into an even grid of xPiece columns by yPiece rows and returns the pieces in
 * row-major order, each tagged with its grid index. A null bitmap or a non-positive count yields
 * an empty list.
 */
package com.galrerel.foursituation.lib.utils;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明: 图片分割工具
 */
public class ImageSplitterUtil {

    public static List<ImagePiece> split(Bitmap srcBitmap, int xPiece, int yPiece) {

        List<ImagePiece> imagePieceList = new ArrayList<>(xPiece * yPiece);

        if (null == srcBitmap || xPiece <= 0 || yPiece <= 0) {
            return imagePieceList;
        }
        int imgWidth = srcBitmap.getWidth();
        int imgHeight = srcBitmap.getHeight();
        // Integer division drops any remainder. A 100-pixel-wide image in 3 columns gives 33-pixel
        // pieces at x 0, 33 and 66, so the last pixel column is in no piece.
        int pieceWidth = imgWidth / xPiece;
        int pieceHeight = imgHeight / yPiece;

        for (int i = 0; i < yPiece; i++) {
            for (int j = 0; j < xPiece; j++) {
                ImagePiece imagePiece = new ImagePiece();
                // Row-major index: with xPiece 3, the piece at row 1, column 2 gets 1*3+2 = 5.
                imagePiece.index = i * xPiece + j;
                imagePiece.bitmap = Bitmap.createBitmap(srcBitmap, j * pieceWidth, i * pieceHeight, pieceWidth, pieceHeight);
                imagePieceList.add(imagePiece);
            }
        }
        return imagePieceList;
    }

    public static class ImagePiece {

        public int index = 0;

        public Bitmap bitmap = null;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
