/*
 * Letterboxes a Cocos2d-x game view. init finds the largest size with the design aspect ratio
 * (540x960 in portrait, 960x540 in landscape) that fits the screen, then fills the leftover space
 * with two boards in a LinearLayout. A relatively wider screen gets boards on the left and right,
 * a relatively taller one gets them on top and bottom, and when the scales match the view fills
 * the screen alone. Subclasses choose each board's look through the setXFrame methods, which must
 * run before init because init reads those settings once. A board is plain black, an asset image
 * or a drawable resource.
 */
package com.ralbetec.framework.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralbetec.framework.constant.Const;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class FrameworkActivity extends Cocos2dxActivity {
    /**
     * Design resolution in pixels, written by init from Const.SCREEN_PROTRAIT; both stay 0 until
     * init runs.
     */
    public static float BASE_HEIGHT;
    public static float BASE_WIDTH;
    /**
     * Resource for each board: an asset path String for ASSERT, an Integer drawable id for
     * DRAWABLE, ignored for EMPTY.
     */
    private Object bottomFrameRes;
    private Object leftFrameRes;
    private Object rightFrameRes;
    private Object topFrameRes;

    /**
     * How a board's resource is read: ASSERT loads an image file from assets, DRAWABLE uses a
     * resource id, EMPTY paints black.
     */
    public enum FrameType {
        DRAWABLE,
        ASSERT,
        EMPTY
    }

    /**
     * Game view bounds in screen pixels, filled by init; the boards take glvWidth and glvHeight to
     * size the gaps around the view.
     */
    private float glvTop = 0.0f;
    private float glvLeft = 0.0f;
    private float glvWidth = 0.0f;
    private float glvHeight = 0.0f;
    /**
     * Every board defaults to EMPTY, so a board that is never set is plain black.
     */
    private FrameType leftFrameType = FrameType.EMPTY;
    private FrameType rightFrameType = FrameType.EMPTY;
    private FrameType topFrameType = FrameType.EMPTY;
    private FrameType bottomFrameType = FrameType.EMPTY;

    @Override
    public void init() {
        if (Const.SCREEN_PROTRAIT) {
            BASE_WIDTH = 540.0f;
            BASE_HEIGHT = 960.0f;
        } else {
            BASE_WIDTH = 960.0f;
            BASE_HEIGHT = 540.0f;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // On devices whose brand is "MBX" the height is taken as a fixed 720 instead of the value
        // the display reports.
        int screenHeight = Build.BRAND.equals("MBX") ? 720 : displayMetrics.heightPixels;
        // Scale factors from design to screen; the smaller of the two decides the view size so the
        // whole design stays visible.
        float widthScale = screenWidth / BASE_WIDTH;
        float heightScale = screenHeight / BASE_HEIGHT;
        System.out.println("screenWidth====================" + screenWidth);
        System.out.println("screenHeight====================" + screenHeight);
        System.out.println("widthScale====================" + widthScale);
        System.out.println("heightScale====================" + heightScale);
        int orientation = -1;
        // Example, landscape on 2340x1080: widthScale 2.4375 is above heightScale 2.0, so height
        // stays 1080, width becomes 960*2 = 1920 and each side gap is (2340-1920)/2 = 210.
        if (widthScale > heightScale) {
            orientation = LinearLayout.HORIZONTAL;
            this.glvHeight = screenHeight;
            this.glvWidth = BASE_WIDTH * heightScale;
            this.glvTop = 0.0f;
            this.glvLeft = (screenWidth - this.glvWidth) / 2.0f;
        } else if (widthScale < heightScale) {
            orientation = LinearLayout.VERTICAL;
            this.glvWidth = screenWidth;
            this.glvHeight = BASE_HEIGHT * widthScale;
            this.glvTop = (screenHeight - this.glvHeight) / 2.0f;
            this.glvLeft = 0.0f;
        } else {
            this.glvHeight = screenHeight;
            this.glvWidth = screenWidth;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(orientation);
        linearLayout.setLayoutParams(layoutParams);
        // A LinearLayout places children in the order they are added, so one board must go in
        // before the game view and the other after it to center the view.
        if (orientation == LinearLayout.HORIZONTAL) {
            addLeftBoard(linearLayout);
        } else if (orientation == LinearLayout.VERTICAL) {
            addTopBoard(linearLayout);
        }
        // Creates the game view through onCreateView and sizes it to the computed bounds,
        // truncated to whole pixels.
        this.mGLSurfaceView = onCreateView();
        FrameLayout.LayoutParams glvLayoutParams = new FrameLayout.LayoutParams((int) this.glvWidth, (int) this.glvHeight);
        this.mGLSurfaceView.setLayoutParams(glvLayoutParams);
        linearLayout.addView(this.mGLSurfaceView);
        // Requests 5/6/5 RGB bits, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer,
        // set before the renderer is attached on the next line.
        this.mGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        this.mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
        if (orientation == LinearLayout.HORIZONTAL) {
            addRightBoard(linearLayout);
        } else if (orientation == LinearLayout.VERTICAL) {
            addBottomBoard(linearLayout);
        }
        // The LinearLayout holding the boards and the game view becomes the whole window content.
        setContentView(linearLayout);
    }

    /**
     * Stores the left board's resource and type; it only shapes the layout if called before init.
     * The object must match the type, a String for ASSERT or an Integer for DRAWABLE, or the cast
     * in addLeftBoard throws ClassCastException.
     */
    protected void setLeftFrame(Object obj, FrameType frameType) {
        this.leftFrameType = frameType;
        this.leftFrameRes = obj;
    }

    /**
     * Same contract as setLeftFrame, for the right board.
     */
    protected void setRightFrame(Object obj, FrameType frameType) {
        this.rightFrameType = frameType;
        this.rightFrameRes = obj;
    }

    /**
     * Same contract as setLeftFrame, for the top board.
     */
    protected void setTopFrame(Object obj, FrameType frameType) {
        this.topFrameType = frameType;
        this.topFrameRes = obj;
    }

    /**
     * Same contract as setLeftFrame, for the bottom board.
     */
    protected void setBottomFrame(Object obj, FrameType frameType) {
        this.bottomFrameType = frameType;
        this.bottomFrameRes = obj;
    }

    /**
     * Adds a board as wide as one horizontal gap, (screenWidth - glvWidth) / 2, and as tall as the
     * game view, reading the screen width again from the display; an EMPTY type passes a null
     * path, which gives a black board.
     */
    private void addLeftBoard(LinearLayout linearLayout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        if (Const.SCREEN_PROTRAIT) {
            if (FrameType.EMPTY == this.leftFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (String) null));
                return;
            } else if (FrameType.ASSERT == this.leftFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (String) this.leftFrameRes));
                return;
            } else if (FrameType.DRAWABLE == this.leftFrameType) {
                // A null Integer here fails with NullPointerException when it is unboxed for the
                // int overload of createBoard.
                linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (Integer) this.leftFrameRes));
                return;
            } else {
                return;
            }
        }
        if (FrameType.EMPTY == this.leftFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (String) null));
        } else if (FrameType.ASSERT == this.leftFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (String) this.leftFrameRes));
        } else if (FrameType.DRAWABLE == this.leftFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (Integer) this.leftFrameRes));
        }
    }

    /**
     * Mirror of addLeftBoard for the right gap; init adds it after the game view.
     */
    private void addRightBoard(LinearLayout linearLayout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        if (Const.SCREEN_PROTRAIT) {
            if (FrameType.EMPTY == this.rightFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (String) null));
                return;
            } else if (FrameType.ASSERT == this.rightFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (String) this.rightFrameRes));
                return;
            } else if (FrameType.DRAWABLE == this.rightFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (Integer) this.rightFrameRes));
                return;
            } else {
                return;
            }
        }
        if (FrameType.EMPTY == this.rightFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (String) null));
        } else if (FrameType.ASSERT == this.rightFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (String) this.rightFrameRes));
        } else if (FrameType.DRAWABLE == this.rightFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, (screenWidth - this.glvWidth) / 2.0f, this.glvHeight, (Integer) this.rightFrameRes));
        }
    }

    /**
     * Adds a board as tall as one vertical gap, (screenHeight - glvHeight) / 2, using the height
     * the display reports, and as wide as the game view.
     */
    private void addTopBoard(LinearLayout linearLayout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        if (Const.SCREEN_PROTRAIT) {
            if (FrameType.EMPTY == this.topFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (String) null));
                return;
            } else if (FrameType.ASSERT == this.topFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (String) this.topFrameRes));
                return;
            } else if (FrameType.DRAWABLE == this.topFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (Integer) this.topFrameRes));
                return;
            } else {
                return;
            }
        }
        if (FrameType.EMPTY == this.topFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (String) null));
        } else if (FrameType.ASSERT == this.topFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (String) this.topFrameRes));
        } else if (FrameType.DRAWABLE == this.topFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (Integer) this.topFrameRes));
        }
    }

    /**
     * Mirror of addTopBoard for the bottom gap; init adds it after the game view.
     */
    private void addBottomBoard(LinearLayout linearLayout) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        if (Const.SCREEN_PROTRAIT) {
            if (FrameType.EMPTY == this.bottomFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (String) null));
                return;
            } else if (FrameType.ASSERT == this.bottomFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (String) this.bottomFrameRes));
                return;
            } else if (FrameType.DRAWABLE == this.bottomFrameType) {
                linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (Integer) this.bottomFrameRes));
                return;
            } else {
                return;
            }
        }
        if (FrameType.EMPTY == this.bottomFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (String) null));
        } else if (FrameType.ASSERT == this.bottomFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (String) this.bottomFrameRes));
        } else if (FrameType.DRAWABLE == this.bottomFrameType) {
            linearLayout.addView(createBoard(0.0f, 0.0f, this.glvWidth, (screenHeight - this.glvHeight) / 2.0f, (Integer) this.bottomFrameRes));
        }
    }

    /**
     * Builds a board from a drawable resource id, set as the view's background so it stretches to
     * the board size. The top and left values only become margins, and every caller passes zero,
     * so the LinearLayout alone decides where the board sits.
     */
    private ImageView createBoard(float top, float left, float width, float height, int bgRes) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) width, (int) height);
        layoutParams.topMargin = (int) top;
        layoutParams.leftMargin = (int) left;
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundResource(bgRes);
        return imageView;
    }

    /**
     * Builds a board from an asset image path, stretched with FIT_XY to fill the board; a null or
     * empty path gives a plain black board instead.
     */
    private ImageView createBoard(float top, float left, float width, float height, String bgRes) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) width, (int) height);
        layoutParams.topMargin = (int) top;
        layoutParams.leftMargin = (int) left;
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(layoutParams);
        if (bgRes != null && !"".equals(bgRes)) {
            InputStream inputStream = null;
            try {
                // If the asset cannot be opened the error is only printed and the stream stays
                // null; BitmapFactory.decodeStream then returns null, leaving the board without an
                // image.
                inputStream = getAssets().open(bgRes);
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageView.setImageBitmap(BitmapFactory.decodeStream(inputStream));
            // The stream is closed after decoding, since the decoded bitmap no longer needs it.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            imageView.setBackgroundColor(Color.BLACK);
        }
        return imageView;
    }
}
