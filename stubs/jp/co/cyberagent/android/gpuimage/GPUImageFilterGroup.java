// Stand-in for GPUImage, a renderer that needs OpenGL ES: it draws no filter.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilterGroup extends GPUImageFilter {
    public void addFilter(GPUImageFilter filter) {
    }
}
