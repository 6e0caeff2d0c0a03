/*
 * Stand-in for the Cocos2d-x engine's GL view: a GLSurfaceView that keeps its renderer
 * without starting a GL thread (there is no renderer or GPU here).
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private Cocos2dxRenderer mRenderer;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    /**
     * Unlike Cocos2d-x, never calls setRenderer.
     */
    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        mRenderer = renderer;
    }
}
