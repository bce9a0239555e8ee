// Plain stand-in for GPUImage, a renderer that needs OpenGL ES: the filter does not draw.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilterGroup extends GPUImageFilter {
    public void addFilter(GPUImageFilter filter) {
    }
}
