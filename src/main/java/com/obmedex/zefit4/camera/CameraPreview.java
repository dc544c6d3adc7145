/*
 * A SurfaceView that registers itself as its holder's callback. It starts the camera preview only
 * once a camera is set and the surface exists, whichever of the two happens last. setCamera and
 * the surface callbacks share mCamera and surfaceReady. The view never opens or releases the
 * camera itself.
 */
package com.obmedex.zefit4.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.appscomm.presenter.util.LogUtil;

import java.io.IOException;

/**
 * Viewfinder of the remote camera screens. setCamera(camera) shows that camera's preview on this
 * surface, now or as soon as the surface exists; setCamera(null) stops the preview, so the
 * screen can release the camera afterwards.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback
{
    private static final String TAG = CameraPreview.class.getSimpleName();
    private SurfaceHolder mHolder;
    private Camera        mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    private boolean       surfaceReady;

    public CameraPreview(Context context)
    {
        super(context);
        init();
    }

    public CameraPreview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        mHolder = getHolder();
        // Without this registration none of the surface callbacks would run, and the preview would
        // never start.
        mHolder.addCallback(this);
    }

    /**
     * Returns the holder registered in init, the same one the preview draws on.
     */
    public SurfaceHolder getLouisSurfaceHolder()
    {
        return mHolder;
    }

    public void setCamera(Camera camera)
    {
        // Setting the same camera again does not stop it; a different camera, or null, stops the
        // old camera's preview first.
        if (mCamera != null && mCamera != camera)
        {
            mCamera.stopPreview();
        }
        mCamera = camera;
        // If the surface does not exist yet, surfaceCreated starts the preview later.
        if (mCamera != null && surfaceReady)
        {
            startPreview();
        }
    }

    private void startPreview()
    {
        try
        {
            mCamera.setPreviewDisplay(mHolder);
        }
        catch (IOException e)
        {
            // On failure the preview is not started, but the camera stays set, so the next
            // surfaceCreated or surfaceChanged tries again.
            LogUtil.e(TAG, "setPreviewDisplay : " + e);
            return;
        }
        mCamera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        surfaceReady = true;
        if (mCamera != null)
        {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // A new size needs the preview started again on the changed surface.
        if (mCamera != null)
        {
            mCamera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // The camera is kept, so a recreated surface restarts its preview in surfaceCreated.
        surfaceReady = false;
        if (mCamera != null)
        {
            mCamera.stopPreview();
        }
    }
}
