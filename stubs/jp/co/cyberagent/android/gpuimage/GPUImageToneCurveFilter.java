// Plain stand-in for GPUImage, a renderer that needs OpenGL ES: the filter does not draw.
package jp.co.cyberagent.android.gpuimage;

import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    public void setFromCurveFileInputStream(InputStream input) {
    }
}
