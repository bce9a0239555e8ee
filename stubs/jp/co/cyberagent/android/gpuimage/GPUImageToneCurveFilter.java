// Stand-in for GPUImage, a renderer that needs OpenGL ES: it draws no filter.
package jp.co.cyberagent.android.gpuimage;

import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    public void setFromCurveFileInputStream(InputStream input) {
    }
}
