// Stand-in for GPUImage (needs OpenGL ES): draws no filter.
package jp.co.cyberagent.android.gpuimage;

import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    public void setFromCurveFileInputStream(InputStream input) {
    }
}
