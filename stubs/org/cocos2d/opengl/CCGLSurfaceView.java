// Stand-in for cocos2d-android's GL view: a GLSurfaceView with no renderer, nothing is drawn.
package org.cocos2d.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class CCGLSurfaceView extends GLSurfaceView {
    public CCGLSurfaceView(Context context) {
        super(context);
    }
}
