/*
 * Shows four draggable corner handles on an axis-aligned rectangle and lets the user resize it by
 * dragging any corner. The first onDraw call lays out the corners from the canvas size and creates
 * one ColorBall per corner that holds the same Point object, so moving a ball also moves its entry
 * in points. onTouchEvent picks a handle on ACTION_DOWN and, on ACTION_MOVE, moves it and pulls
 * the two neighbouring corners along so the shape stays a rectangle. onDraw then frames the
 * handles and draws their bitmaps.
 */
package com.eldelio.passapp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.eldelio.passapp.R;

import java.util.ArrayList;

public class DrawView extends View {

    /**
     * Corner positions, filled by Init on the first draw; a null points[3] marks the view as not
     * yet laid out.
     */
    Point points[] = new Point[4];

    /**
     * -1 while no handle is held; 1 when ball 0 or 2 is held, 2 when ball 1 or 3 is.
     */
    int dragMode = -1;

    /**
     * Shared by onDraw and onTouchEvent; onDraw sets the color again before each thing it draws.
     */
    Paint paint;
    private ArrayList<ColorBall> colorballs = new ArrayList<>();
    // array that holds the balls
    private int balID = 0;
    // variable to know what ball is being dragged

    public DrawView(Context context) {
        super(context);
        paint = new Paint();
        setFocusable(true);
        Canvas c = new Canvas();
    }

    public DrawView(Context context, AttributeSet attr) {
        super(context, attr);
        paint = new Paint();
        setFocusable(true);
        Canvas c = new Canvas();

    }

    public DrawView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        paint = new Paint();
        setFocusable(true);
    }

    /**
     * Places the corners from a quarter of the canvas size. For an 800 by 1200 canvas, W is 200
     * and H is 300, giving corner 0 at (100, 300) top-left, 1 at (100, 900) bottom-left, 2 at
     * (600, 900) bottom-right and 3 at (600, 300) top-right. The ball list is only appended here,
     * so its order matches these corners.
     */
    private void Init(Canvas c) {
        int w = c.getWidth();
        int h = c.getHeight();
        int W = w / 4;
        int H = h / 4;

        points[0] = new Point();
        points[0].x = W / 2;
        points[0].y = H;

        points[1] = new Point();
        points[1].x = points[0].x;
        points[1].y = h - H;

        points[2] = new Point();
        points[2].x = w / 2 + W;
        points[2].y = h - H;

        points[3] = new Point();
        points[3].x = w / 2 + W;
        points[3].y = H;

        // Leaves ball 2 selected in mode 1 until the next ACTION_DOWN picks a handle.
        balID = 2;
        dragMode = 1;

        for (Point p : points) {
            ColorBall ball = new ColorBall(getContext(), R.drawable.ic_account_circle_black, p);
            ball.id = colorballs.size();
            colorballs.add(ball);
        }
    }

    /**
     * Returns the list itself, so callers see and can change the handles this view draws.
     */
    public ArrayList<ColorBall> getColorballs() {
        return colorballs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points[3] == null) {
            // first time, initialize rectangle to some central region of the
            // canvas
            Init(canvas);
        }

        // compute the bounds that surround all corner points
        int l, r, t, b;

        l = points[0].x;
        t = points[0].y;
        r = points[0].x;
        b = points[0].y;

        // Takes the min and max over all four corners, so the frame stays right even after corners
        // are dragged past each other.
        for (int i = 1; i < points.length; i++) {
            if (l > points[i].x)
                l = points[i].x;
            if (t > points[i].y)
                t = points[i].y;
            if (r < points[i].x)
                r = points[i].x;
            if (b < points[i].y)
                b = points[i].y;
        }

        // draw the border of our drag-rectangle
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#AADB1255"));
        paint.setStrokeWidth(4);

        // Bitmaps are drawn from their top-left at the corner point, so adding half a ball width
        // moves the frame edges onto the handle centers; left and top use ball 0's width and right
        // and bottom use ball 2's, which agree because Init gives every ball the same bitmap.
        canvas.drawRect(l + colorballs.get(0).getWidthOfBall() / 2, t + colorballs.get(0).getWidthOfBall() / 2, r + colorballs.get(2).getWidthOfBall() / 2, b + colorballs.get(2).getWidthOfBall() / 2, paint);

        ColorBall ball;

        paint.setColor(Color.BLUE);
        paint.setTextSize(18);
        paint.setStrokeWidth(0);

        for (int i = 0; i < colorballs.size(); i++) {
            ball = colorballs.get(i);
            canvas.drawBitmap(ball.getBitmap(), ball.getX(), ball.getY(), paint);
            canvas.drawText("", ball.getX(), ball.getY(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            int eventaction = event.getAction();

            int X = (int) event.getX();
            int Y = (int) event.getY();

            // A press does nothing until the first draw has created the corners.
            if (eventaction == MotionEvent.ACTION_DOWN) {
                if (points[0] != null) {
                    balID = -1;
                    dragMode = -1;

                    // Searches from the last ball down, so where handles overlap the one drawn on
                    // top wins. For a 48-pixel ball at (100, 200) the reference point is (148,
                    // 248); a touch at (130, 230) is about 25 pixels away, under 48, so that ball
                    // is picked. With no hit, balID stays -1 and later moves are ignored.
                    for (int i = colorballs.size() - 1; i >= 0; i--) {
                        ColorBall ball = colorballs.get(i);
                        // reference point is the ball's bottom-right corner
                        int centerX = ball.getX() + ball.getWidthOfBall();
                        int centerY = ball.getY() + ball.getHeightOfBall();

                        paint.setColor(Color.CYAN);
                        // distance from the touch to the reference point
                        double radCircle = Math
                                .sqrt((double) (((centerX - X) * (centerX - X)) + (centerY - Y)
                                        * (centerY - Y)));

                        if (radCircle < ball.getWidthOfBall()) {

                            balID = ball.getID();
                            // Balls 0 and 2 form one diagonal and 1 and 3 the other; the held
                            // ball's diagonal decides which pair follows it.
                            if (balID == 1 || balID == 3) {
                                dragMode = 2;
                            } else {
                                dragMode = 1;
                            }
                            invalidate();
                            break;
                        }
                        invalidate();
                    }

                }

            } else if (eventaction == MotionEvent.ACTION_MOVE)
                // touch drag with the ball
                if (balID > -1) {

                    colorballs.get(balID).setX(X);
                    colorballs.get(balID).setY(Y);

                    paint.setColor(Color.CYAN);

                    // Mode 1 keeps 0 and 2 free: ball 1 takes 0's x and 2's y, and ball 3 takes
                    // 2's x and 0's y, so dragging ball 2 to (700, 1000) moves ball 1 to y 1000
                    // and ball 3 to x 700.
                    if (dragMode == 1) {
                        colorballs.get(1).setX(colorballs.get(0).getX());
                        colorballs.get(1).setY(colorballs.get(2).getY());

                        colorballs.get(3).setX(colorballs.get(2).getX());
                        colorballs.get(3).setY(colorballs.get(0).getY());
                    } else {
                        // Mode 2 mirrors this with 1 and 3 free: ball 0 takes 1's x and 3's y, and
                        // ball 2 takes 3's x and 1's y.
                        colorballs.get(0).setX(colorballs.get(1).getX());
                        colorballs.get(0).setY(colorballs.get(3).getY());

                        colorballs.get(2).setX(colorballs.get(3).getX());
                        colorballs.get(2).setY(colorballs.get(1).getY());
                    }
                    invalidate();
                }
            invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returning true for every event, even after a caught exception, keeps this view receiving
        // the rest of the gesture.
        return true;
    }

    // draggable corner handle drawn as a bitmap
    public static class ColorBall {

        Bitmap bitmap;
        Point position;
        static int nextId = 0;
        /**
         * IDs come from a static counter shared by every ColorBall in the process, starting at 0.
         * DrawView renumbers its own balls to match their list positions 0 to 3.
         */
        int id = nextId++;

        /**
         * Decodes a bitmap for each ball and keeps the given Point itself rather than a copy, so
         * setX and setY write through to every other holder of that Point.
         */
        public ColorBall(Context context, int resourceId, Point point) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    resourceId);
            position = point;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getHeightOfBall() {
            return bitmap.getHeight();
        }

        public int getID() {
            return id;
        }

        public int getWidthOfBall() {
            return bitmap.getWidth();
        }

        public int getX() {
            return position.x;
        }

        public int getY() {
            return position.y;
        }

        public void setX(int x) {
            position.x = x;
        }

        public void setY(int y) {
            position.y = y;
        }
    }
}
