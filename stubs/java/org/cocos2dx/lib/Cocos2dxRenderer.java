/*
 * Stand-in for the Cocos2d-x engine's renderer: the game draws nothing here.
 */
package org.cocos2dx.lib;

/**
 * Implements no GLSurfaceView.Renderer, unlike Cocos2d-x.
 */
public class Cocos2dxRenderer {
}
